/*
 * Implements the function that reports row numbers of a reference as one-based doubles. evaluate
 * returns the formula's own row when there are no arguments, passes on error operands, and for a
 * reference builds the list of row numbers with toRowNumbers. createResultArray sizes the output
 * as one column with one entry per referenced row.
 */
package com.tf.calc.doc.func.standard.lookup;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorOperand;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.RefArea;
import com.tf.cvcalc.doc.func.BaseFunction;

/** 
 * Returns the row number of a reference.
 * 
 */
public class ROW extends BaseFunction {
	private static final int[] paramTypes = {3};

	public ROW() {
		setTypeCode((byte) 86);
		setGroupCode((byte) 26);
	}


	public int[] getParamTypes() {
		return paramTypes;
	}

	public int getArgCount() {
		return 1;
	}

    public final boolean isReferenceResult() {
        return true;
    }

	public boolean isVolatile() {
		return false;
	}

	public boolean isArrayFunction() {
		return true;
	}
	
	/**
	 * For a reference spanning three rows this gives a 3 by 1 array; any other argument gives 1 by
	 * 1.
	 */
	public Object[][] createResultArray(Object[] args){
        if ((args.length > 0) && (args[0] instanceof RefArea)) {
            return new Object[((RefArea) args[0]).getRowCount()][1];
        }
        
        return new Object[1][1];
	}
	
	protected final Object evaluate(CalcDocument model, Object[] args, int sheet, int row, int column, int formulaRow, 
			                        int formulaColumn, byte argumentType, boolean isSingleValue) {
		
		// ROW(Reference)
		try {
			// args's length can be 0, e.g. ROW().
			if (args.length == 0) {
				// formulaRow is zero-based, so ROW() on the first row returns 1.
				return new Double (formulaRow+1);
	      } else if (args[0] instanceof ErrorOperand) {
	          return new ErrorValue(((ErrorOperand) args[0]).getErrorCode());
	        } else if (args[0] instanceof RefArea) {
	            // In single-value mode the row argument indexes into the list of row numbers, and
	            // a row past the end of that list yields error code 3.
	            if (isSingleValue) {
	                double[][] results = toRowNumbers((RefArea) args[0]);
	                
	                if (row >= results.length) {
		            	return new ErrorValue((byte) 3);
		            } else {
		            	// return the entry for the current row.
		            	return new Double(results[row][0]);	
		            }
	                
	            } else {
	            	// array function
	                double[][] results = toRowNumbers((RefArea) args[0]);
	                // Outside single-value mode only the first row number is returned.
	                return new Double(results[0][0]);
	            }
	        } else {
	        	// CVR
	      	  return new ErrorValue((byte) 3);
	        }
	} catch (FunctionException ex) {
		return new ErrorValue(ex.getErrorCode());
	} catch (Throwable t) {
		if (Debug.ENABLED) {
			t.printStackTrace();
		}
		return new ErrorValue((byte) 2);
	}
 }
	
	/**
	 * Builds one entry per row from the lower to the higher row index, so reversed bounds give the
	 * same list. Stored indexes are zero-based and each entry adds one, so rows 4 to 6 give 5, 6
	 * and 7. A null area raises error code 3.
	 */
	public static double[][] toRowNumbers(RefArea ref_area) throws FunctionException {

		if (ref_area == null) {
			throw new FunctionException((byte) 3);
		}

		int start_row = ref_area.getFirstRow();
		int end_row = ref_area.getLastRow();
		int max_row = Math.max(start_row, end_row);
		int min_row = Math.min(start_row, end_row);
		
		int rows = max_row - min_row+ 1;
		double[][] arr = new double[rows][1];
		for(int i=0;i<max_row - min_row+1;i++){
			arr[i][0] = min_row+i+1;
		}
		return arr;
	}
}
