package com.tf.cvcalc.base.formula;

/**
 * An error value, as an argument or as the result of a function.
 */
public class ErrorValue implements ErrorOperand {

    /** the error code */
    private final byte errorCode;

    /**
     * @param errorCode
     *            the error code.
     */
    public ErrorValue(byte errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param errorCode
     *            the error code.
     * @return the error value of the code.
     */
    public static ErrorValue valueOf(byte errorCode) {
        return new ErrorValue(errorCode);
    }

    /**
     * {@inheritDoc}
     */
    public byte getErrorCode() {
        return errorCode;
    }
}
