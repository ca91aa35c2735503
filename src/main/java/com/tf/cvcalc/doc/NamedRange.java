package com.tf.cvcalc.doc;

/**
 * A defined name and the formula of its reference.
 */
public class NamedRange {

    private final String name;
    private final int scope;
    private final byte[] formulaBytes;

    /**
     * @param scope
     *            the sheet the name is defined for, or -1 for the whole book.
     * @param formulaBytes
     *            the parsed formula of the reference.
     */
    public NamedRange(String name, int scope, byte[] formulaBytes) {
        this.name = name;
        this.scope = scope;
        this.formulaBytes = formulaBytes;
    }

    public String getName() {
        return name;
    }

    public byte[] getFormulaBytes() {
        return formulaBytes;
    }

    public boolean isGlobal() {
        return scope < 0;
    }

    public int getScope() {
        return scope;
    }
}
