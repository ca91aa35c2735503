package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function NA() returns the error value #N/A.<br>
 *
 */
public class NA extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] { };

    /**
     * Initialize the NA() function.
     */
    public NA() {
        setTypeFlags((byte) 3);
        setResultFlags((byte) 0);
    }
    
    /**
     * {@inheritDoc}
     */
    public int[] getArgumentTypes() {
        // The empty array declares that NA() takes no arguments.
        return argumentTypes;
    }

    /**
     * {@inheritDoc}
     */
    public int getResultKind() {
        return 1;
    }

    /**
     * the function that must be implemented by concrete function.
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            // Code 6 is the value ISNA tests for, so the two must change together. A new
            // ErrorValue is created on every call.
            return new ErrorValue((byte) 6);
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }
}
