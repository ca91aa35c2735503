package com.tf.cvcalc.doc.util;

import java.math.BigDecimal;

import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.RefArea;

/**
 * The conversion of argument values that every function shares.
 */
public final class ValueUtil {

    private ValueUtil() {
    }

    /**
     * @return the value of a reference's first cell, read from the book, or the value itself.
     */
    public static Object valueOf(Book book, Object value) {
        if (value instanceof RefArea) {
            RefArea area = (RefArea) value;
            return book.getValue(area.getSheet(), area.getFirstRow(), area.getFirstColumn());
        }
        return value;
    }

    /**
     * Converts a value to a number: a number is itself, TRUE and FALSE are 1 and 0, empty is 0,
     * text that spells a number is that number, and a reference gives its first cell's number.
     * 
     * @param calcMode
     *            the calculation mode of the book; values convert the same in every mode.
     * @param textAsNumber
     *            false when text is refused.
     * @throws EvaluatorException
     *             with an error value's own code, or code 2 for refused text and other kinds.
     * @throws NumberFormatException
     *             for text that spells no number.
     */
    public static double toNumber(Book book, int calcMode, boolean textAsNumber, Object value)
            throws EvaluatorException {
        value = valueOf(book, value);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        } else if (value == null) {
            return 0;
        } else if (value instanceof CalcError) {
            throw new EvaluatorException(((CalcError) value).getErrorCode());
        } else if (value instanceof String && textAsNumber) {
            return new BigDecimal(((String) value).trim()).doubleValue();
        }
        throw new EvaluatorException((byte) 2);
    }
}
