/*
 * Reports, as a Boolean, whether its one argument is a usable reference. A Reference counts unless
 * it is also a CalcError, an AreaList counts only when its area count equals its reference count,
 * and every other value gives false. Any throwable during the checks becomes ErrorValue 2 instead
 * of a Boolean.
 */
package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.doc.AreaList;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;
import com.tf.cvcalc.doc.Reference;

/**
 * The function ISREF() returns whether or not a value is a reference value.<br>
 *
 */
public class ISREF extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] {
        3
    };

    /**
     * Initialize the ISREF() function.
     */
    public ISREF() {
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
        // evaluate tests the argument's own class, so it depends on these three flags letting a
        // Reference or AreaList object reach it instead of a converted plain value.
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
    public boolean isReferenceRequired() {
        return false;
    }

    /**
     * the function that must be implemented by concrete function
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            if (arguments[0] instanceof Reference) {
                            
                // An object can be both a Reference and a CalcError, and such an error reference
                // gives false.
                if (arguments[0] instanceof CalcError) {
                    return Boolean.FALSE;
                }
                
                return Boolean.TRUE;
                
            } else if (arguments[0] instanceof AreaList) {
                
                // multi-area
                AreaList refs = (AreaList) arguments[0]; 
                // For example, 2 areas and 2 references give true, while 2 areas and 1 reference
                // give false.
                if (refs.getAreaCount() != refs.getReferenceCount()) {
                    return Boolean.FALSE;
                }
                
                return Boolean.TRUE;
            }
            
            return Boolean.FALSE;
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }

}
