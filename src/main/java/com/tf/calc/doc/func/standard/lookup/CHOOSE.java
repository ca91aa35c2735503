package com.tf.calc.doc.func.standard.lookup;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.formula.ArgumentResolver;
import com.tf.cvcalc.doc.func.CalcFunction;
import com.tf.cvcalc.doc.util.ValueUtil;

/**
 * The function CHOOSE() returns a value from a list of values, depending on the
 * value of an expression.<br>
 * 
 */
public class CHOOSE extends CalcFunction {

    /**
     * the Array of function's each argument types
     */
    private static final int[] argumentTypes = new int[] { 1, 6 };

    /**
     * Initialize the CHOOSE() function.
     */
    public CHOOSE() {
        referenceOption = 1; // the reference calculation option.

        setTypeFlags((byte) 56);
        setResultFlags((byte) 5);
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
        return 3;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isReferenceAccepted() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isLookup() {
        return true;
    }

    /**
     * the function that must be implemented by concrete function.
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            // The index and every option are resolved before the index is examined. A resolve
            // failure in any option therefore raises its EvaluatorException even when the index is
            // an error.
            Object index = ArgumentResolver.resolve(context, sheet, arguments[0],
                    row, column);

            // Options start at argument 1, so the list holds arguments.length - 1 entries. With
            // only an index the list is empty and every index is out of range.
            Object[] array = new Object[arguments.length - 1];

            for (int t = 0; t < array.length; t++) {
                array[t] = ArgumentResolver.resolve(context, sheet, arguments[t + 1],
                        row, column);
            }

            // an error index is returned as is
            if (index instanceof CalcError) {
                // An error index is returned as the same object.
                return index;
            }

            return pickByIndex(context, index, array);

        } catch (EvaluatorException epe) {
            return new ErrorValue(epe.getErrorCode());
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }

    /**
     * Pick some value in the list with the index. If the index is out of the
     * list, then return Error Object.
     * 
     * @param context
     *            the context.
     * @param id
     *            the index information.
     * @param list
     *            the value list.
     * @return the selected value.
     * @throws EvaluatorException
     */
    private static Object pickByIndex(Book context, Object id, Object[] list)
            throws EvaluatorException {
        // Get the index of the selected element.
        int option = (int) ValueUtil.toNumber(context, context.getSettings().getCalcMode(), 
                        true, id) - 1;

        // The int cast truncates toward zero before 1 is subtracted, so 2.7 picks the second
        // option. An index of 0.5, 0, or anything above the option count is error code 2.
        if (option >= 0 && option < list.length) {
            // The chosen option is returned as resolved, so a reference or error in it passes
            // through.
            return list[option];
        }

        return new ErrorValue((byte) 2);
    }

}
