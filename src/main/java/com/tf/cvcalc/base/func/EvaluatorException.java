package com.tf.cvcalc.base.func;

/**
 * The {@link FunctionException} of the argument conversion and of the older functions.
 */
public class EvaluatorException extends FunctionException {

    private static final long serialVersionUID = 1L;

    /**
     * @param errorCode
     *            the error code.
     */
    public EvaluatorException(byte errorCode) {
        super(errorCode);
    }
}
