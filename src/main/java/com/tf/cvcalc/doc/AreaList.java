package com.tf.cvcalc.doc;

/**
 * A multi-area reference. An area is a {@link Reference}, or what stands in the place of one,
 * such as an error.
 */
public class AreaList {

    /** the areas */
    private final Object[] areas;

    public AreaList(Object... areas) {
        this.areas = areas;
    }

    /**
     * @return the number of areas.
     */
    public int getAreaCount() {
        return areas.length;
    }

    /**
     * @return the number of areas that are references.
     */
    public int getReferenceCount() {
        int count = 0;
        for (Object area : areas) {
            if (area instanceof Reference) {
                count++;
            }
        }
        return count;
    }
}
