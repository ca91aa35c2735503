/*
 * Implements the arctangent function, converting the argument to a number and passing it to
 * arcTangent.
 */
package com.tf.calc.doc.func.standard.math;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.NumberConverter;

/**
 * Returns the arctangent of a number.
 * 
 */
public class ATAN extends BaseFunction {
	private static final int[] paramTypes = { 1 };

	public ATAN() {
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
			double val = helper.toNumber(args[0]).doubleValue();

			return new Double(arcTangent(val));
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
	 * Returns the arctangent of a number.
	 */
	public final static synchronized double arcTangent(final double tangent) throws FunctionException {
		// Math.atan returns a value between -pi/2 and pi/2 for every number, including infinities.
		// It returns NaN only for a NaN input, which becomes error code 2 here. For example, 1
		// gives about 0.7854.
		double angle = Math.atan(tangent);
		if (Double.isNaN(angle) || Double.isInfinite(angle)) {
			throw new FunctionException((byte) 2);
		} else {
			return angle;
		}
	}
}
