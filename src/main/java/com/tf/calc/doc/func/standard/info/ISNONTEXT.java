package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function ISNONTEXT() returns whether or not a value is not a text value.<br>
 *
 */
public class ISNONTEXT extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] {
        1
    };

    /**
     * Initialize the ISNONTEXT() function.
     */
    public ISNONTEXT() {
        setTypeFlags((byte) 25);
        setResultFlags((byte) 19);
    }

    /**
     * {@inheritDoc}
     */
    public int[] getArgumentTypes() {
        return argumentTypes;
    }

    /**
     * {@inheritDoc}
     */
    public int getResultKind() {
        return 1;
    }

    /**
     * the function that must be implemented by concrete function
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            // This is the exact negation of ISTEXT, so null, numbers, booleans and errors all give
            // TRUE. Only a String gives FALSE, including an empty one.
            if (!(arguments[0] instanceof String)) {
                return Boolean.TRUE;
            }
            
            return Boolean.FALSE;
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            // Failures such as an empty arguments array become error code 2.
            return new ErrorValue((byte) 2);
        }
    }

}
