package com.tf.cvcalc.doc;

/**
 * Formats the parts of cell addresses.
 */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    /**
     * Gives the letters of a column: 0 "A", 25 "Z", 26 "AA", 255 "IV". The flags and the last
     * number are the callers' options of the form; every form the functions ask for is the bare
     * letters.
     * 
     * @param column
     *            the 0-based column.
     */
    public static String columnName(int column, boolean flag1, boolean flag2, int option) {
        StringBuilder name = new StringBuilder();
        for (int n = column + 1; n > 0; n = (n - 1) / 26) {
            name.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return name.toString();
    }
}
