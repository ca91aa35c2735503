/*
 * Returns the number of columns in its argument as a Double. A Reference gives its last column
 * minus its first column plus one, and a two-dimensional Object array gives the length of its
 * first row. A plain Number gives 1, and a CalcError becomes an ErrorValue with the same code.
 * Other values, and any throwable other than EvaluatorException, give ErrorValue 2.
 */
package com.tf.calc.doc.func.standard.lookup;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;
import com.tf.cvcalc.doc.Reference;

/**
 * The function COLUMNS() returns the number of columns in a reference.<br>
 * 
 */
public class COLUMNS extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] { 3 };
    
    /**
     * Initialize the COLUMNS() function.
     */
    public COLUMNS() {
        setTypeFlags((byte) 25);
        setResultFlags((byte) 26);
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
    public final boolean isReferenceRequired() {
        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isReferenceAccepted() {
        // evaluate tests the argument's class directly, so it depends on these flags delivering a
        // Reference or array unconverted.
        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isValueConverted() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDependent() {
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isLookup() {
        return true;
    }
    
    /**
     * the function that must be implemented by concrete function
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            Object ref = arguments[0];
            if (ref instanceof CalcError) {
                // Throwing lets the EvaluatorException catch below build the ErrorValue with the
                // same code.
                throw new EvaluatorException( ((CalcError) ref).getErrorCode());
            } else if (ref instanceof Reference) {
                
                // For example, a reference from column 2 to column 5 gives 5 - 2 + 1 = 4.
                Reference reference = (Reference) ref;

                // column count
                return new Double(reference.getLastColumn() - reference.getFirstColumn() + 1);
            } else if (ref instanceof Object[][]) { // Array
                
                // Array : value
                return new Double(((Object[][]) ref)[0].length);
            } else if (ref instanceof Number) { // const value
                
                // In the array branch above, a 2x3 array gives 3. An outer array with no rows
                // throws, and the final catch turns that into ErrorValue 2.
                return new Double(1);
            } 

            return new ErrorValue((byte) 2);
        } catch (EvaluatorException epe) {
            return new ErrorValue(epe.getErrorCode());
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }
    
}
