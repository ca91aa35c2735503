package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function TYPE() returns the type of a value.<br>
 * <table cellspacing="1" cellpadding="1" border="1">
 * <tr><td>No value or a number</td><td width="45"><code align="center">1</code></td></tr>
 * <tr><td>Value of a text</td><td><code align="center">2</code></td></tr>
 * <tr><td>Value of a logical value</td><td><code align="center">4</code></td></tr>
 * <tr><td>Value of an error value</td><td><code align="center">16</code></td></tr>
 * <tr><td>Any other value</td><td><code align="center">64</code></td></tr>
 * </table>
 *
 */
public class TYPE extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] {
        1
    };

    /**
     * Initialize the TYPE() function.
     */
    public TYPE() {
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
     * {@inheritDoc}
     */
    public boolean isReferenceAccepted() {
        // References are accepted without value conversion, so a Reference can reach evaluate.
        // Unless it is also a CalcError, it falls through to 64.
        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isValueConverted() {
        return false;
    }

    /**
     * the function that must be implemented by concrete function
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            // A missing value (null) reports 1, the same as a number, as in the table above.
            if (arguments[0] == null || arguments[0] instanceof Number) {
                return new Double(1);
            } else if (arguments[0] instanceof String) {
                return new Double(2);
            } else if (arguments[0] instanceof Boolean) {
                return new Double(4);
            } else if (arguments[0] instanceof CalcError) {
                // A value that is both a Reference and a CalcError is reported as an error, 16.
                return new Double(16);
            }

            // Arrays, references and any other object kinds fall through to 64.
            return new Double(64);
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }

}
