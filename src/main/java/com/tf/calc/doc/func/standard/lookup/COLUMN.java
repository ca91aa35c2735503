package com.tf.calc.doc.func.standard.lookup;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.CalcFunction;
import com.tf.cvcalc.doc.Reference;

/**
 * The function COLUMN() returns the column number of a reference.<br>
 * 
 */
public class COLUMN extends CalcFunction {

    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] { 3 };

    /**
     * Initialize the COLUMN() function.
     */
    public COLUMN() {
        setTypeFlags((byte) 86);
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
    public Object[][] createResultArray(Object[] args) {
        if (args.length > 0 && args[0] instanceof Reference) {
            // The result array has one row and as many columns as the reference. Anything else
            // gets a single cell.
            return new Object[1][((Reference) args[0]).getColumnCount()];
        }
        return new Object[1][1];
    }

    /**
     * the function that must be implemented by concrete function
     * <p>
     * if there is no arguments, the current column is used
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            // With no argument, the 0-based formulaColumn is returned 1-based, so 0 gives 1.
            if (arguments.length == 0) {
                // return the column index if the implict reference is used
                return new Double(formulaColumn + 1);
            } else if (arguments[0] instanceof CalcError) {
                // return the error value
                return new ErrorValue(((CalcError) arguments[0]).getErrorCode());
            } else if (arguments[0] instanceof Reference) {
                // build the column numbers of the reference
                double[][] columnValues = buildColumnValues((Reference) arguments[0]);

                // In an array formula, column selects which column of the reference this cell
                // shows. A position beyond the reference width falls back to the first column
                // instead of failing.
                if (arrayFormula) {
                    // array calculation
                    if (column >= columnValues[0].length) {
                        // out of range, we use the first position
                        return new Double(columnValues[0][0]);
                    } else {
                        return new Double(columnValues[0][column]);
                    }
                } else {
                    // Outside array formulas only the leftmost column number is returned.
                    return new Double(columnValues[0][0]);
                }
            }
            
            // not a reference
            return new ErrorValue((byte) 3);
        } catch (EvaluatorException epe) {
            return new ErrorValue(epe.getErrorCode());
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }

    // //////////////////////////////////////////////////////////////
    // util
    // //////////////////////////////////////////////////////////////

    /**
     * Build the element values which is the array of results
     * 
     * @param referenceValue
     *            the reference value.
     * @return the result.
     * @throws EvaluatorException
     */
    public static double[][] buildColumnValues(Reference referenceValue)
            throws EvaluatorException {
        // A null reference is error code 3, the same code evaluate returns for an argument that is
        // not a reference.
        if (referenceValue == null)
            throw new EvaluatorException((byte) 3);

        int col1 = referenceValue.getFirstColumn();
        int col2 = referenceValue.getLastColumn();

        // Min and max make the result independent of the order of the two column bounds.
        int maxCol = Math.max(col1, col2);
        int minCol = Math.min(col1, col2);

        // one row of column numbers
        double[][] elementValues = new double[1][maxCol - minCol + 1];

        // column numbers are 1-based
        for (int p = 0; p < maxCol - minCol + 1; p++) {
            // Columns are 0-based in the reference and 1-based in the result, so first column 2
            // and last column 4 give {3, 4, 5}.
            elementValues[0][p] = minCol + p + 1;
        }

        return elementValues;
    }
}
