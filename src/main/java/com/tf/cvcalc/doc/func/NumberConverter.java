package com.tf.cvcalc.doc.func;

import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.Book;

/**
 * The number conversion of the newer functions, run on a {@link NumberCalculator}.
 */
public class NumberConverter {

    private final NumberCalculator calculator;

    public NumberConverter(Book book) {
        calculator = new NumberCalculator(book);
    }

    public void setPosition(int sheet, int row, int column) {
        calculator.init(sheet, row, column);
    }

    public Number toNumber(Object argument) throws FunctionException {
        return Double.valueOf(calculator.toNumber(argument));
    }
}
