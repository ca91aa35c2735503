/*
 * Turns a reference given as text into the value of the single cell it names, as a spreadsheet
 * function. evaluate converts the first argument to text at the formula's position and reads an
 * optional Boolean style flag that defaults to true. It hands both to resolveReference, which
 * first tries the text as a defined name through findNamedRange and otherwise parses and evaluates
 * it as a formula. A result is accepted only when it is an area of exactly one cell, and every
 * failure becomes an error value.
 */
package com.tf.calc.doc.func.standard.lookup;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.AreaOperand;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.NameTable;
import com.tf.cvcalc.doc.NamedRange;
import com.tf.cvcalc.doc.formula.FormulaEvaluator;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.TextConverter;

/**
 * Returns a reference indicated by a text value.
 */
public class INDIRECT extends BaseFunction {
	private static final int[] paramTypes = {1,1};

	public INDIRECT() {
		lastParamIndex = 1;
		
		setTypeCode((byte) 93);
		setGroupCode((byte) 14);
	}

	
	public Object getOperand(int index) {
		if(index ==0){
			return firstOperand;
		}else{
			return otherOperand;
		}
	}

	public int[] getParamTypes() {
		return paramTypes;
	}

	public int getArgCount() {
		return 3;
	}

	public boolean isArrayFunction() {
		return true;
	}
	
    public final boolean isSpecialFunction() {
        return true;
    }
    
	/**
	 * A second argument that is not a Boolean throws a ClassCastException, which the Throwable
	 * handler turns into error code 2.
	 */
	protected final Object evaluate(CalcDocument model, Object[] args, int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean isSingleValue) {
		// INDIRECT(ref_text, a1)
		// A1 is an optional argument if missing we set its value to true
		try {
			TextConverter helper = getTextConverter(model);
			helper.setPosition(sheet, row, column);
			String ref_text = helper.toText(args[0]);
			boolean a1 = true;
			if(args.length > 1){
				a1 = ((Boolean) args[1]).booleanValue();
			}
			
			return resolveReference(model, sheet, ref_text, a1, row, column);
			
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
	 * Raises error code 3 for null or empty text, for any exception while looking up, parsing or
	 * evaluating, and for a result that is not a one-cell AreaOperand. For example, text naming a
	 * two-cell range has a count of 2 and fails.
	 */
	public static Object resolveReference(CalcDocument model, int sheet, String ref_text, boolean a1, int row, int column) throws FunctionException {

		
		if((ref_text == null) || ref_text.length() == 0){
			//정확한 input이 들어오지 않아 CVR
			throw new FunctionException((byte) 3);
		}
		
		AreaOperand areaOperand = null;
		try {
			FormulaEvaluator evaluator = new FormulaEvaluator(model);
			NamedRange namedArea = null;
			Object result  = null;
			if((namedArea = findNamedRange(model, ref_text)) != null){
				byte[] namedReferenceBytes = namedArea.getFormulaBytes();
				
				// Global names are evaluated without a sheet, while names limited to a sheet are
				// evaluated against their own scope rather than the calling sheet.
				if(namedArea.isGlobal()){
					result = evaluator.evaluate(namedReferenceBytes);
				}else{
					result = evaluator.evaluate(namedReferenceBytes, namedArea.getScope());
				}
			}else{
				// Prefixing "=" lets the formula parser read the bare reference text. The style
				// flag is passed negated, so the default of true is passed as false here.
				byte[] refBytes = model.getFormulaManager().getParser().parse("=" + ref_text, sheet,
						!a1, true);
				result = evaluator.evaluate(refBytes, sheet);
			}
			
			if (result instanceof AreaOperand) {
				areaOperand = (AreaOperand)result;
			} 
		} catch (Exception e) {
			throw new FunctionException((byte) 3);
		}
		
		

		/*
		 * Get the first value from areaOperand and return it.
		 */
		if ((areaOperand == null) || (areaOperand.getCount() != 1)) {
			// 아묻따 CVR
			throw new FunctionException((byte) 3);
		} 

		return areaOperand.getValue(0);
	}
	
	/**
	 * Returns null when the name table cannot split the text, when the split reports an invalid
	 * first character, or when no matching name exists. A one-part name is looked up on the
	 * current sheet and a two-part name on the sheet named by its first part. If that sheet-level
	 * lookup misses, a lookup with no sheet is tried.
	 */
	public static NamedRange findNamedRange(CalcDocument model, String namedRangeStr){
		NameTable nt = model.getNameTable();
		NamedRange namedRange = null;
		String[] split = nt.splitName(model, namedRangeStr);
		if(split != null && !split[0].equals("INVALID_FIRST_CHAR")){
			int sheetIndex = model.getCurrentSheetIndex();
			String namedRangeName = null;
			if(split.length == 1){
				namedRangeName = split[0];
			}else{
				sheetIndex = model.getSheetIndex(split[0]);
				namedRangeName = split[1];
			}
		
			int namedRangeIndex = nt.indexOf(namedRangeName, sheetIndex);
			if (namedRangeIndex == -1) {
				namedRangeIndex = nt.indexOf(namedRangeName);
			} 
			if(namedRangeIndex > -1){
				namedRange = nt.getNamedRange(namedRangeIndex);
			}
		}
		return namedRange;
	}
}
