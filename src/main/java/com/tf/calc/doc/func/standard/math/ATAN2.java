/*
 * Implements the two-coordinate arctangent function. evaluate converts the first argument to x and
 * the second to y and passes them to atan2, which returns the angle of the point in radians
 * between -pi and pi.
 */
package com.tf.calc.doc.func.standard.math;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.FunctionException;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.func.BaseFunction;
import com.tf.cvcalc.doc.func.NumberConverter;

/** 
 * Returns the arctangent from x- and y-coordinates.
 * 
 */
public class ATAN2 extends BaseFunction {
	private static final int[] paramTypes = {1,1};
	
	public static final double HALF_PI = Math.PI / 2;
	
	public ATAN2() {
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
	
	protected final Object evaluate(CalcDocument model, Object[] args, int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean isSingleValue) {
		try {
			NumberConverter helper = getNumberConverter(model);
			helper.setPosition(sheet, row, column);
			double x = helper.toNumber(args[0]).doubleValue();
			double y = helper.toNumber(args[1]).doubleValue();
			
			return new Double(atan2(x, y));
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
	 * The angle starts as atan(y / x), which only covers the right half-plane, so for negative x
	 * it is moved by pi. For example, x = -1, y = 1 gives -pi/4 + pi = 3pi/4, and x = -1, y = -1
	 * gives pi/4 - pi = -3pi/4.
	 */
	public static double atan2(final double dblX, final double dblY) throws FunctionException {
		// Handling x = 0 first avoids dividing by zero.
		if (dblX == 0.0) {
			return halfPiForZeroX(dblY);
		}

		double dblRes = Math.atan(dblY / dblX);
		if (dblX < 0.0) {
			// Add or subtract Pi to rotate the angle.
			if (dblY < 0) {
				// Rotate it clockwise by subtracting Pi
				dblRes -= Math.PI;
			} else {
				// Rotate anti-clockwise by adding Pi
				dblRes += Math.PI;
			}
		}

		if (Double.isNaN(dblRes) || Double.isInfinite(dblRes)) {
			throw new FunctionException((byte) 2);
		} 

		return dblRes;
	}

	/**
	 * The atan-half-Pi convention. Returns the value of half Pi when x is zero.
	 */
	private static double halfPiForZeroX(double dblY) throws FunctionException {
		// Points on the y axis give pi/2 above the origin and -pi/2 below it, while the origin
		// itself has no angle and raises error code 1.
		if (dblY == 0.0) {
			throw new FunctionException((byte) 1);
		} else if (dblY < 0.0) {
			return -HALF_PI;
		} else {
			return HALF_PI;
		}
	}
}
