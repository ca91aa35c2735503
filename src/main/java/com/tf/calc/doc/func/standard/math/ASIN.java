/*
 * Implements the arcsine function, returning the angle in radians for a number converted at the
 * formula's position.
 */
package com.tf.calc.doc.func.standard.math;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.NumberConverter;

/**
 * Returns the arcsine of a number.
 */
public class ASIN extends BaseFunction {
	private static final int[] paramTypes = { 1 };

	public ASIN() {
		setTypeCode((byte) 0);
		setGroupCode((byte) 1);
	}

	public int[] getParamTypes() {
		return paramTypes;
	}

	public int getArgCount() {
		return 1;
	}

	protected final Object evaluate(CalcDocument model, Object[] args, int sheet, int row, int column, int formulaRow,
			           int formulaColumn, byte argumentType, boolean isSingleValue) {
		try {
			NumberConverter helper = getNumberConverter(model);
			helper.setPosition(sheet, row, column);
			double value = helper.toNumber(args[0]).doubleValue();
			// Inputs outside -1 to 1 give error code 5 instead of the NaN that Math.asin would
			// return. For example, 0.5 gives about 0.5236.
			if (value < -1 || value > 1) {
				return new ErrorValue((byte) 5);
			} else {
				return new Double(Math.asin(value));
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
}
