/*
 * Counts the areas in its reference argument and returns the count as a Double. An AreaList
 * reports its own area count, and a single Reference counts as 1. An incoming CalcError comes back
 * as a new ErrorValue with the same code, and any other value or a throwable gives ErrorValue 2.
 */
package com.tf.calc.doc.func.standard.lookup;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.doc.AreaList;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;
import com.tf.cvcalc.doc.Reference;

/**
 * The function AREAS() returns the number of areas in a reference.<br>
 *
 */
public class AREAS extends CalcFunction {
    
    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] { 3 };
    
    /**
     * Initialize the AREAS() function.
     */
    public AREAS() {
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
    public boolean isReferenceAccepted() {
        // evaluate branches on the argument's class, so it relies on these flags passing the
        // reference object itself rather than a converted value.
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
     * {@inheritDoc}
     */
    public final boolean isReferenceRequired() {
        return true;
    } 
    
    /**
     * the function that must be implemented by concrete function
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            // AreaList is checked first, so a list of three areas gives 3.0.
            if (arguments[0] instanceof AreaList) {                
                return new Double(((AreaList) arguments[0]).getAreaCount());
            } else if (arguments[0] instanceof CalcError) {                
                // Errors are tested before Reference, so an object that is both returns its error
                // code instead of 1.
                return new ErrorValue(((CalcError) arguments[0]).getErrorCode());
            } else if (arguments[0] instanceof Reference) {
                return new Double(1);
            }

            return new ErrorValue((byte) 2);
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }
    
}
