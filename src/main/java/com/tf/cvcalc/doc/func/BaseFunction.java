package com.tf.cvcalc.doc.func;

import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.CalcDocument;

/**
 * A spreadsheet function that runs on a {@link CalcDocument}.
 */
public abstract class BaseFunction extends CalcFunction {

    /** the index of the last parameter */
    protected int lastParamIndex;

    /** the first operand */
    protected Object firstOperand;

    /** the other operands */
    protected Object otherOperand;

    protected void setTypeCode(byte code) {
        setTypeFlags(code);
    }

    protected void setGroupCode(byte code) {
        setResultFlags(code);
    }

    protected NumberConverter getNumberConverter(CalcDocument model) {
        return new NumberConverter(model);
    }

    protected TextConverter getTextConverter(CalcDocument model) {
        return new TextConverter(model);
    }

    /**
     * Hands on to {@link #evaluate(CalcDocument, Object[], int, int, int, int, int, byte, boolean)}.
     */
    protected final Object evaluate(Book context, Object[] arguments, int sheet, int row,
            int column, int formulaRow, int formulaColumn, byte argumentType,
            boolean arrayFormula) {
        return evaluate((CalcDocument) context, arguments, sheet, row, column, formulaRow,
                formulaColumn, argumentType, arrayFormula);
    }

    /**
     * the function that must be implemented by concrete function
     */
    protected abstract Object evaluate(CalcDocument model, Object[] args, int sheet, int row,
            int column, int formulaRow, int formulaColumn, byte argumentType,
            boolean isSingleValue);
}
