package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function ISNUMBER() returns whether or not a value is a number.<br>
 *
 */
public class ISNUMBER extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] {
        1
    };

    /**
     * Initialize the ISNUMBER() function.
     */
    public ISNUMBER() {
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
            // Any Number subclass counts. A Boolean is not a Number, so logical values give FALSE,
            // as do null and strings holding digits.
            if (arguments[0] instanceof Number)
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
