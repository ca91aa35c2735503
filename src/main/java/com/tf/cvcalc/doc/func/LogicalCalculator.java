package com.tf.cvcalc.doc.func;

import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.util.ValueUtil;

/**
 * Converts arguments to logical values: a number is TRUE unless it is 0, and outside strict mode
 * the text "TRUE" or "FALSE" is that value.
 */
public class LogicalCalculator extends Calculator {

    public LogicalCalculator(Book book) {
        super(book);
    }

    public boolean toBoolean(Object argument) throws EvaluatorException {
        Object value = ValueUtil.valueOf(book, resolve(argument));
        if (!strict && value instanceof String && ((String) value).matches("(?i)true|false")) {
            return Boolean.parseBoolean((String) value);
        }
        return ValueUtil.toNumber(book, book.getSettings().getCalcMode(), !strict, value) != 0;
    }
}
