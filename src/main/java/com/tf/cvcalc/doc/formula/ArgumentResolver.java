package com.tf.cvcalc.doc.formula;

import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;

/**
 * Resolves a function argument at the position of an array formula.
 */
public final class ArgumentResolver {

    private ArgumentResolver() {
    }

    /**
     * An array gives its element at the position; a position outside the array is error code 6.
     * Any other argument, a reference or an error among them, is returned unchanged.
     * 
     * @param sheet
     *            the sheet of the formula.
     * @param row
     *            the row within the array formula's result.
     * @param column
     *            the column within the array formula's result.
     */
    public static Object resolve(Book book, int sheet, Object argument, int row, int column)
            throws EvaluatorException {
        if (argument instanceof Object[][]) {
            Object[][] array = (Object[][]) argument;
            if (row >= array.length || column >= array[row].length) {
                throw new EvaluatorException((byte) 6);
            }
            return array[row][column];
        }
        return argument;
    }
}
