package com.tf.cvcalc.doc.func;

import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.util.ValueUtil;

/**
 * Converts arguments to numbers with {@link ValueUtil#toNumber}.
 */
public class NumberCalculator extends Calculator {

    public NumberCalculator(Book book) {
        super(book);
    }

    /**
     * Sets the position; the value and reference types keep the shared conversion rules.
     */
    public void initWithTypes(int sheet, int row, int column, int valueTypes, int referenceTypes) {
        init(sheet, row, column);
    }

    /**
     * Sets an option of one argument; every option keeps the shared conversion rules.
     */
    public void setArgumentOption(int index, byte option) {
    }

    public double toNumber(Object argument) throws EvaluatorException {
        return ValueUtil.toNumber(book, book.getSettings().getCalcMode(), !strict, resolve(argument));
    }
}
