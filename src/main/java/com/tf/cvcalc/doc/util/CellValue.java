/*
 * Wraps one plain cell value and reports its kind as a numeric type code; each typed getter casts
 * the wrapped object, so a getter that does not match the value's kind throws ClassCastException.
 */
package com.tf.cvcalc.doc.util;

import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.doc.CalcDocument;

/**
 * What a cell holds.
 */
public class CellValue {

    /** the plain value: a Number, String, Boolean or error */
    private final Object value;

    public CellValue(Object value) {
        this.value = value;
    }

    /**
     * @return 2 text, 3 logical, 4 error, 17 number, 0 anything else.
     */
    public int getType() {
        if (value instanceof String) {
            return 2;
        } else if (value instanceof Boolean) {
            return 3;
        } else if (value instanceof CalcError) {
            return 4;
        } else if (value instanceof Number) {
            return 17;
        }
        // A null value and any object of another class both give 0.
        return 0;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The document is not consulted here; the value is only cast to String.
     */
    public String getText(CalcDocument document) {
        return (String) value;
    }

    public boolean getBoolean() {
        // Unboxing a null value throws NullPointerException.
        return ((Boolean) value).booleanValue();
    }

    public byte getErrorCode() {
        return ((CalcError) value).getErrorCode();
    }

    public double getNumber() {
        return ((Number) value).doubleValue();
    }
}
