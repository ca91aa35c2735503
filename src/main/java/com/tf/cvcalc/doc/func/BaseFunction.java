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
            int cache1, int cache2, int cache3, byte argumentType, boolean arrayFormula) {
        return evaluate((CalcDocument) context, arguments, sheet, row, cache1, cache2, cache3,
                argumentType, arrayFormula);
    }

    /**
     * the function that must be implemented by concrete function
     */
    protected abstract Object evaluate(CalcDocument model, Object[] args, int col, int row,
            int absCol, int absRow, int arrayRows, byte arrayFlags, boolean isSingleValue);
}
