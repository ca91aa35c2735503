package com.tf.calc.doc.func.standard.math;

import java.math.BigDecimal;
import java.math.MathContext;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.NumberConverter;

/** 
 * Rounds a number up to the nearest integer multiple of 
 * significance.
 * 
 */
public class CEILING extends BaseFunction {
	private static final int[] paramTypes = {1,1};

	public CEILING() {
		lastParamIndex = 1;
		setTypeCode((byte) 1);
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
			double num = helper.toNumber(args[0]).doubleValue();
			double significance = helper.toNumber(args[1]).doubleValue();

			return new Double(ceilingMultiple(num, significance));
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
	 * Rounds the magnitude up to a multiple of |significance|, then restores the sign. Examples:
	 * ceiling(2.5, 1): quotient 2.5, whole 2, remainder 0.5, so 3. ceiling(-2.5, -2): quotient
	 * 1.25, rounded up to 2, times 2 is 4, so -4.
	 */
	public static double ceilingMultiple(double num, double significance) throws FunctionException {
		if (significance == 0) {
			// returns 0 if the significance is zero.
			return 0;
		}

		// Zero counts as non-negative, so num = 0 with a negative significance gives error code 5.
		boolean isNumNegative = num < 0.00;
		boolean isSignificanceNegative = significance < 0.00;

		// CVR if num is positive and significance is negative or vice versa.
		if (isNumNegative != isSignificanceNegative) {
			throw new FunctionException((byte) 5);
		}

		double absNum = Math.abs(num);
		double absSignificance = Math.abs(significance);
		double quotient = BigDecimal.valueOf(absNum).divide(BigDecimal.valueOf(absSignificance),
				MathContext.DECIMAL64).doubleValue();
		double whole = Math.floor(quotient);
		double remainder = quotient - whole;

		// if there is a remainder, round up.
		if (remainder > 0) {
			whole = whole + 1;
		}

		double ceilingResult = BigDecimal.valueOf(whole).multiply(BigDecimal.valueOf(absSignificance))
				.doubleValue();
		if (isNumNegative) {
			// if the values are negative then make this result also negative.
			// ex) ceiling(-1, -1) = -1
			ceilingResult = -ceilingResult;
		}

		return ceilingResult;
	}
}
