/*
 * Implements the inverse hyperbolic sine function, converting the argument to a number and
 * computing the result in asinh.
 */
package com.tf.calc.doc.func.standard.math;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.NumberConverter;

/**
 * Returns the inverse hyperbolic sine of a number.
 */
public class ASINH extends BaseFunction {
	private static final int[] paramTypes = { 1 };

	public ASINH() {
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
			Number value = helper.toNumber(args[0]);

			return new Double(asinh(value.doubleValue()));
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
	 * Returns the inverse hyperbolic sine of a number.
	 */
	private double asinh(double arg) throws FunctionException {

		// arguments are accepted from -1E07 up to 1E154
		if ((arg < -1E07) || (arg > 1E154)) {
			// Values below -1E07 or above 1E154 raise error code 5; the upper bound keeps arg *
			// arg finite.
			throw new FunctionException((byte) 5);
		} else {
			// Working on the absolute value and then applying the sign makes negative inputs
			// mirror positive ones. Because signum of 0 is 0, an input of 0 gives exactly 0, and
			// an input of 1 gives log(1 + sqrt(2)), about 0.8814.
			return Math.signum(arg) * Math.log(Math.abs(arg) + Math.sqrt(arg * arg + 1));
		}
	}
}
