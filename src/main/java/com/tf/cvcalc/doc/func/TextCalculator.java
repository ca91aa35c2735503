/*
 * Turns one argument into text after resolving its array position and passing it through
 * ValueUtil.valueOf; error values and other types become an EvaluatorException.
 */
package com.tf.cvcalc.doc.func;

import java.math.BigDecimal;

import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.util.ValueUtil;

/**
 * Converts arguments to text: empty is "", 7.0 is "7", TRUE is "TRUE".
 */
public class TextCalculator extends Calculator {

    public TextCalculator(Book book) {
        super(book);
    }

    public String toText(Object argument) throws EvaluatorException {
        Object value = ValueUtil.valueOf(book, resolve(argument));
        if (value == null) {
            return "";
        } else if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            // BigDecimal keeps the double's shortest digits, and toPlainString avoids exponents:
            // 100.0 strips to 1E+2, printed "100".
            return BigDecimal.valueOf(((Number) value).doubleValue()).stripTrailingZeros().toPlainString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? "TRUE" : "FALSE";
        } else if (value instanceof CalcError) {
            throw new EvaluatorException(((CalcError) value).getErrorCode());
        }
        // Any other value type gives error code 2.
        throw new EvaluatorException((byte) 2);
    }
}
