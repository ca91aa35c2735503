package com.tf.cvcalc.doc;

import com.tf.cvcalc.doc.formula.FormulaManager;

/**
 * The book as the newer functions see it, with its defined names and its formula parser.
 */
public class CalcDocument extends Book {

    /** the defined names */
    private final NameTable nameTable = new NameTable();

    /** the formula manager */
    private final FormulaManager formulaManager = new FormulaManager(this);

    /** the sheet being calculated */
    private int currentSheetIndex;

    /**
     * Defines a name for a reference.
     * 
     * @param name
     *            the name.
     * @param scope
     *            the sheet the name is defined for, or -1 for the whole book.
     * @param reference
     *            the reference text in A1 style, such as "Sheet2!A1".
     */
    public void defineName(String name, int scope, String reference) {
        byte[] formula = formulaManager.getParser().parse("=" + reference, scope, false, true);
        nameTable.add(new NamedRange(name, scope, formula));
    }

    /**
     * @return the formula manager.
     */
    public FormulaManager getFormulaManager() {
        return formulaManager;
    }

    /**
     * @return the defined names.
     */
    public NameTable getNameTable() {
        return nameTable;
    }

    /**
     * @return the index of the sheet being calculated.
     */
    public int getCurrentSheetIndex() {
        return currentSheetIndex;
    }

    /**
     * @param sheet
     *            the index of the sheet being calculated.
     */
    public void setCurrentSheetIndex(int sheet) {
        currentSheetIndex = sheet;
    }
}
