package com.tf.calc.doc.func.standard.logical;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function FALSE() returns the logical value False.<br>
 *
 */
public class FALSE extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] { };

    /**
     * Initialize the FALSE() function.
     */
    public FALSE() {
        setTypeFlags((byte) 3);
        setResultFlags((byte) 0);
    }

    /**
     * {@inheritDoc}
     */
    public int[] getArgumentTypes() {
        // The empty array declares that FALSE() takes no arguments.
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
            // A new Boolean is created on each call, unlike the shared Boolean constants returned
            // by the IS functions. Compare results with equals, not by identity.
            return new Boolean(false);
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }
}
