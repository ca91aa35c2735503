package com.tf.cvcalc.base.formula;

/**
 * A value that is an error: 1 division by zero, 2 wrong value, 3 bad reference, 5 number out of
 * range, 6 not available.
 */
public interface CalcError {

    /**
     * @return the error code.
     */
    byte getErrorCode();
}
