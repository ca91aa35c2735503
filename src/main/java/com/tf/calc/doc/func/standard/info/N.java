/*
 * Converts its argument to a number and returns it as a Double, using a NumberCalculator obtained
 * from the book on each call. The catch clauses sort the failures: an EvaluatorException keeps its
 * own error code, any other Exception yields 0.0, and the remaining throwables yield ErrorValue 2.
 */
package com.tf.calc.doc.func.standard.info;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.NumberCalculator;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * The function N() returns converting value to a number.<br>
 *
 */
public class N extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] {
        3
    };
    
    /** the Array of optional argument types */
    private static final int[] optionalTypes = new int[] {
        1
    };
    
    /**
     * Initialize the N() function.
     */
    public N() {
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
    public int[] getOptionalTypes() {
        return optionalTypes;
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
            NumberCalculator valueCalc = getNumberCalculator(context);
            // The calculator gets the evaluating cell's position, the type values and the argument
            // option before toNumber runs, so the conversion sees this call's settings.
            valueCalc.initWithTypes(sheet, row, column, 8, 520);
            valueCalc.setArgumentOption(1, (byte) 0);
           
            double value = valueCalc.toNumber(arguments[0]);
            
            return new Double(value);
        } catch (EvaluatorException epe) {
            return new ErrorValue(epe.getErrorCode());
        } catch (Exception e) {
            if (Debug.enabled)
                e.printStackTrace();
            // Exceptions other than EvaluatorException end here and produce the number 0.0, not an
            // error value.
            return new Double(0.0);
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }
}
