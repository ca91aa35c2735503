package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function ISNA() returns whether or not a value is the #N/A error value.<br>
 *
 */
public class ISNA extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] {
        1
    };

    /**
     * Initialize the ISNA() function.
     */
    public ISNA() {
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
            // Only a CalcError carrying code 6, the code NA() returns, counts. Every other error
            // code and every non-error value gives FALSE.
            if (arguments[0] instanceof CalcError
                    && ((CalcError) arguments[0]).getErrorCode() == 6) {
                return Boolean.TRUE;
            }
            
            return Boolean.FALSE;
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            // Any failure while testing, such as an empty arguments array, becomes error code 2
            // instead of propagating.
            return new ErrorValue((byte) 2);
        }
    }

}
