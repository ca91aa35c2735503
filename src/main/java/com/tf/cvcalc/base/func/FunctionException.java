package com.tf.cvcalc.base.func;

/**
 * A failure of a function that carries the error code it gives.
 */
public class FunctionException extends Exception {

    private static final long serialVersionUID = 1L;

    /** the error code */
    private final byte errorCode;

    /**
     * @param errorCode
     *            the error code.
     */
    public FunctionException(byte errorCode) {
        super("error code " + errorCode);
        this.errorCode = errorCode;
    }

    /**
     * @return the error code.
     */
    public byte getErrorCode() {
        return errorCode;
    }
}
