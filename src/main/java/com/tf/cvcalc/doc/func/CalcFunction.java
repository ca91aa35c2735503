package com.tf.cvcalc.doc.func;

import com.tf.cvcalc.doc.Book;

/**
 * A spreadsheet function. The engine's formula code runs it through {@link #calculate}.
 */
public abstract class CalcFunction {

    /** the name of the row number argument */
    protected static final String ROW_NUM = "row_num";

    /** the name of the column number argument */
    protected static final String COLUMN_NUM = "column_num";

    /** the name of the reference type argument */
    protected static final String ABS_NUM = "abs_num";

    /** the name of the reference style argument */
    protected static final String A1 = "a1";

    /** the reference calculation option */
    protected int referenceOption;

    /** the type flags */
    private byte typeFlags;

    /** the result flags */
    private byte resultFlags;

    protected void setTypeFlags(byte flags) {
        typeFlags = flags;
    }

    protected void setResultFlags(byte flags) {
        resultFlags = flags;
    }

    protected NumberCalculator getNumberCalculator(Book context) {
        return new NumberCalculator(context);
    }

    protected LogicalCalculator getLogicalCalculator(Book context) {
        return new LogicalCalculator(context);
    }

    protected TextCalculator getTextCalculator(Book context) {
        return new TextCalculator(context);
    }

    /**
     * @return the number truncated toward zero.
     */
    protected static int toInt(Double value) {
        return value.intValue();
    }

    /**
     * Calculates the function.
     * 
     * @param context
     *            the book (a CalcDocument for the functions that extend BaseFunction).
     * @param arguments
     *            the argument values.
     * @param sheet
     *            the sheet index of the formula cell.
     * @param row
     *            the row within an array formula's result.
     * @param column
     *            the column within an array formula's result.
     * @param formulaRow
     *            the 0-based row of the formula cell.
     * @param formulaColumn
     *            the 0-based column of the formula cell.
     * @param argumentType
     *            the argument type code.
     * @param arrayFormula
     *            the array formula flag.
     * @return the result value.
     */
    public final Object calculate(Book context, Object[] arguments, int sheet, int row,
            int column, int formulaRow, int formulaColumn, byte argumentType,
            boolean arrayFormula) {
        return evaluate(context, arguments, sheet, row, column, formulaRow, formulaColumn,
                argumentType, arrayFormula);
    }

    /**
     * the function that must be implemented by concrete function
     */
    protected abstract Object evaluate(Book context, Object[] arguments, int sheet, int row,
            int column, int formulaRow, int formulaColumn, byte argumentType,
            boolean arrayFormula);
}
