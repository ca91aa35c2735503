package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function ISTEXT() returns whether or not a value is a text value.<br>
 *
 */
public class ISTEXT extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] {
        1
    };

    /**
     * Initialize the ISTEXT() function.
     */
    public ISTEXT() {
        setTypeFlags((byte) 25);
        setResultFlags((byte) 19);
    }
    
    /**
     * {@inheritDoc}
     */
    public final boolean isReferenceRequired() {
        // The argument need not be a reference, so a literal value is tested directly.
        return false;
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
            // Only a String gives TRUE, an empty one included. Null, numbers, booleans and errors
            // give FALSE, the exact opposite of ISNONTEXT.
            if (arguments[0] instanceof String)
                return Boolean.TRUE;
            
            return Boolean.FALSE;
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            // Failures such as an empty arguments array become error code 2.
            return new ErrorValue((byte) 2);
        }
    }

}
