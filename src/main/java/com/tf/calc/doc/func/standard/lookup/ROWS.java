/*
 * Implements the function that counts the rows of its argument, with evaluate delegating to
 * countRows and turning any raised error into an error value.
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
 * Returns the number of rows in a reference.
 * 
 */
public class ROWS extends BaseFunction {
	private static final int[] paramTypes = {3};

	public ROWS() {
		setTypeCode((byte) 25);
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

    
	public boolean isArgArray() {
		return true;
	}


	public boolean isOptionalArg() {
		return false;
	}

	public boolean isVolatile() {
		return false;
	}

	public boolean isArrayFunction() {
		return true;
	}

	protected final Object evaluate(CalcDocument model, Object[] args, int sheet, int row, int column, int formulaRow, int formulaColumn,
			byte argumentType, boolean isSingleValue) {
		try {
			return new Double(countRows(args[0]));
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
	 * A reference gives its row count, a two-dimensional array gives its outer length, so
	 * {{1,2},{3,4},{5,6}} gives 3, and a single Double counts as one row. An error operand
	 * re-raises its own error code, while null and any other type raise error code 2.
	 */
	public static int countRows(Object obj) throws FunctionException {
		
		if (obj == null)
			throw new FunctionException((byte) 2);
		
		if (obj instanceof ErrorOperand){
           
			throw new FunctionException(((ErrorOperand) obj).getErrorCode());
       	}else if (obj instanceof RefArea) {
			return ((RefArea) obj).getRowCount();
		} else if (obj instanceof Object[][]) {
			Object[][] values = (Object[][]) obj;
			return values.length;
		} else if(obj instanceof Double){
			return 1;
		}
		
		throw new FunctionException((byte) 2);
	}
}
