/*
 * Implements the function that counts the ways to choose k items from n. evaluate converts both
 * arguments to numbers, and combinations builds the count as a running product.
 */
package com.tf.calc.doc.func.standard.math;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.NumberConverter;

/** 
 * Returns the number of combinations for a given number of objects.
 * 
 */
public class COMBIN extends BaseFunction {
	private static final int[] paramTypes = { 1,1};

	public COMBIN() {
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

	public boolean isArgArray() {
		return true;
	}

	protected final Object evaluate(CalcDocument model, Object[] args, int sheet, int row, int column, int formulaRow,
			           int formulaColumn, byte argumentType, boolean isSingleValue) {
		try {
			NumberConverter helper = getNumberConverter(model);
			helper.setPosition(sheet, row, column);
			double val = combinations(helper.toNumber(args[0]).doubleValue(),
					helper.toNumber(args[1]).doubleValue());
			return new Double(val);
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
	 * Returns the number of combinations for a given number of objects.
	 */
	public synchronized static double combinations(double n_param, double k_param) throws FunctionException {

		double nextNumerator, result = 1;

		// Error code 5 is raised if either value is outside the int range, either value is
		// negative, or n is smaller than k. This comparison uses the original values, before they
		// are cut to whole numbers.
		if ((n_param > Integer.MAX_VALUE) || (n_param < Integer.MIN_VALUE)
				|| (k_param > Integer.MAX_VALUE) || (k_param < Integer.MIN_VALUE)
				|| n_param < 0 || k_param < 0 || n_param < k_param) {
			throw new FunctionException((byte) 5);
		}

		// The casts drop any fraction, so 5.9 and 2.2 are treated as 5 and 2.
		int n = (int) n_param;
		int k = (int) k_param;
		// use the smaller of k and n - k to keep the loop short.
		k = (k > (n / 2)) ? n - k : k;

		// Each step multiplies by the next numerator and divides by the step count, so every
		// partial result is itself a binomial count. For n = 5 and k = 3, k becomes 2, giving 5
		// after the first step and 5 * 4 / 2 = 10 after the second.
		for (int denominator = 1; denominator <= k; denominator++) {
			nextNumerator = n - denominator + 1;
			result = result * nextNumerator / denominator;
		}
		// A product that overflows a double becomes infinite and is reported as error code 5.
		if (Double.isInfinite(result) || Double.isNaN(result)) {
			throw new FunctionException((byte) 5);
		} 
		return result;
	}

}
