/*
 * Implements the inverse hyperbolic tangent function, converting the argument to a number and
 * computing the result in atanh.
 */
package com.tf.calc.doc.func.standard.math;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.NumberConverter;

/**
 * Returns the inverse hyperbolic tangent of a number.
 */
public class ATANH extends BaseFunction {
	private static final int[] paramTypes = { 1 };

	public ATANH() {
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

			return new Double(atanh(value));

		} catch (FunctionException ex) {
			return new ErrorValue(ex.getErrorCode());
		} catch (Throwable t) {
			if (Debug.ENABLED) {
				t.printStackTrace();
			}
			return new ErrorValue((byte) 2);
		}
	}

	// --------------------------- utility method ---------------------------//
	/**
	 * Returns the inverse hyperbolic tangent of a number.
	 */
	public double atanh(double value) throws FunctionException {
		// Both bounds are excluded because the result grows without limit as the input nears -1 or
		// 1, so they raise error code 5.
		if ((value <= -1) || (value >= 1)) {
			throw new FunctionException((byte) 5);
		} else {
			// Otherwise the result is half the log of (1 + x) / (1 - x); for example, 0.5 gives
			// ln(3) / 2, about 0.5493.
			if (Math.abs(value) < 1.0E-7) // for values this small, atanh(x) is
			// taken to be x itself.
			{
				return value;
			} else {
				// log[(1+x)/(1-x)]/2
				return Math.log((1 + value) / (1 - value)) / 2;
			}
		}
	}
}
