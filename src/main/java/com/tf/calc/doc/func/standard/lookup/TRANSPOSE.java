/*
 * Implements the function that swaps the rows and columns of an array argument. evaluate reads a
 * reference as a cell value through INDEX.getCellValue. Array arguments are checked by
 * isValidTransposeInput and flipped by transposeArray. On each path that yields a value,
 * convertCellValue turns stored cell values into plain text, Boolean, error or Double results, and
 * arguments of any other type are returned unchanged.
 */
package com.tf.calc.doc.func.standard.lookup;

import com.tf.calc.doc.func.basic.lookup.INDEX;
import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.RefArea;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.util.CellValue;

/** 
 * Returns the transpose of an array.
 * 
 */
public class TRANSPOSE extends BaseFunction {
	private static final int[] paramTypes = {2};

	public TRANSPOSE() {
		setTypeCode((byte) 25);
		setGroupCode((byte) 19);
	}


	public int[] getParamTypes() {
		return paramTypes;
	}

	public int getArgCount() {
		return 2;
	}

	public boolean isArrayFunction() {
		return true;
	}

	public boolean isArgArray() {
		return true;
	}

    public boolean isOptionalArg() {
        return false;
    }

    protected final Object evaluate(CalcDocument model, Object[] args, int sheet, int row, int column, int formulaRow, int formulaColumn,
            byte argumentType, boolean isSingleValue) {
		try {
            if (args[0] instanceof RefArea) {
                RefArea refArea = (RefArea) args[0];
                
                // A single-value context can only take a reference to one cell; a larger reference
                // gives error code 2.
                if (isSingleValue && !refArea.isSingleCell()) {
                	// CVR
                	return new ErrorValue((byte) 2);
                }
                return convertCellValue(model, INDEX.getCellValue(model, refArea, sheet));
            } else if (args instanceof Object[][]) {
                Object[][] transposeData = (Object[][]) args;
                
                if (!isValidTransposeInput(transposeData, isSingleValue)) {
                    return new ErrorValue((byte) 2);
                }

                return transposeArray(model, transposeData);

            } else if (args[0] instanceof Object[][]) {
                Object[][] transposeData = (Object[][]) args[0];
                if (!isValidTransposeInput(transposeData, isSingleValue)) {
                    return new ErrorValue((byte) 2);
                }

                return transposeArray(model, transposeData);
            }
            
            return args[0];
            
		} catch (FunctionException ex) {
			ex.printStackTrace();
			return new ErrorValue(ex.getErrorCode());
		} catch (Throwable t) {
			if (Debug.ENABLED) {
				t.printStackTrace();
			}
			return new ErrorValue((byte) 2);
		}
 }
    
    /**
     * Array results are always accepted; in single-value mode only a 1 by 1 array is.
     */
    private boolean isValidTransposeInput(Object[][] data, boolean isSingleValue){
    	
    	if(isSingleValue == false){
    		return true;
    	}
    	
    	// a single value can only come from a 1x1 array
    	if(data.length== 1 && data[0].length == 1 ){
    		return true;
    	}
    	
        return false;
    }

	/**
	 * The result has as many rows as input[0] has entries and as many columns as the input has
	 * rows. A 2 by 3 input gives a 3 by 2 output, with output[2][1] equal to input[1][2]. An input
	 * with no rows, or with rows shorter than the first, throws, and evaluate then returns error
	 * code 2.
	 */
	private final Object transposeArray(CalcDocument model, Object[][] input) throws FunctionException {
        Object[][] transposeArray = new Object[input[0].length][input.length];

        for (int i = 0; i < transposeArray.length; i++) {
            Object[] ea_row = transposeArray[i];
            for (int j = 0; j < ea_row.length; j++) {
                Object result = input[j][i];
                transposeArray[i][j] = convertCellValue(model, result);
            }
        }

        return transposeArray;
    }
    
    /**
     * Type codes 2, 3 and 4 become text, Boolean and error values, codes 17 and 33 become their
     * number, and any other cell type becomes 0. Values that are not CellValue objects pass
     * through as they are.
     */
    private Object convertCellValue(CalcDocument model, Object cellValue){
        if(cellValue instanceof CellValue){
            CellValue value = (CellValue) cellValue;
            switch(value.getType()){
            case 2 :
                return value.getText(model);
            case 3 :
                return new Boolean(value.getBoolean());
            case 4 :
                return ErrorValue.valueOf(value.getErrorCode());
            case 17:
            case 33:
                return new Double(value.getNumber());
            default:
                // any other cell type counts as 0
                return new Double(0);
            }
        }
        
        return cellValue;
        
    }
}
