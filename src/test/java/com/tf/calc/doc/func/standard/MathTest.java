/*
 * Tests inverse trigonometric and hyperbolic functions, CEILING and COMBIN. Numbers are compared
 * within 1e-12, and errors are compared by code. argumentsConvertByTheSharedRules pins down how
 * one argument becomes a number before the function runs.
 */
package com.tf.calc.doc.func.standard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.tf.calc.doc.func.standard.math.ACOS;
import com.tf.calc.doc.func.standard.math.ACOSH;
import com.tf.calc.doc.func.standard.math.ASIN;
import com.tf.calc.doc.func.standard.math.ASINH;
import com.tf.calc.doc.func.standard.math.ATAN;
import com.tf.calc.doc.func.standard.math.ATAN2;
import com.tf.calc.doc.func.standard.math.ATANH;
import com.tf.calc.doc.func.standard.math.CEILING;
import com.tf.calc.doc.func.standard.math.COMBIN;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.func.CalcFunction;

public class MathTest extends FunctionTestBase {

    private void assertNumber(double expected, CalcFunction function, Object... args) {
        // The cast to Double makes an error result fail with ClassCastException instead of an
        // assertion message.
        assertEquals(expected, (Double) calc(function, args), 1e-12);
    }

    @Test
    public void acosChecksItsRange() {
        assertNumber(Math.PI / 3, new ACOS(), 0.5);
        assertNumber(Math.PI, new ACOS(), -1.0);
        assertError(5, calc(new ACOS(), 2.0));
    }

    @Test
    public void argumentsConvertByTheSharedRules() {
        assertError(2, calc(new ACOS(), "abc"));
        assertNumber(0, new ACOS(), cell(1.0));
        // Numeric text converts to its number, true converts to 1 so that ACOS(1) is 0, and null
        // converts to 0 so that ACOS(0) is pi/2.
        assertNumber(Math.PI / 3, new ACOS(), "0.5");
        assertNumber(0, new ACOS(), true);
        assertNumber(Math.PI / 2, new ACOS(), (Object) null);
        assertError(6, calc(new ACOS(), new ErrorValue((byte) 6)));
        assertError(4, calc(new ACOS(), cell(new ErrorValue((byte) 4))));
        // Text read from a cell is refused with code 2, even though literal numeric text at 535 is
        // accepted.
        assertError(2, calc(new ACOS(), cell("x")));
        Object[][] array = { { 0.5, 1.0 } };
        // Element (0, 1) of the array is 1.0, so ACOS gives 0; column 2 lies outside the 1x2 array
        // and gives code 6.
        assertEquals(0.0, calcAt(0, 1, new ACOS(), (Object) array));
        assertError(6, calcAt(0, 2, new ACOS(), (Object) array));
    }

    @Test
    public void acoshChecksItsRange() {
        assertNumber(Math.log(2 + Math.sqrt(3)), new ACOSH(), 2.0);
        assertError(5, calc(new ACOSH(), 0.5));
    }

    @Test
    public void asinChecksItsRange() {
        assertNumber(Math.PI / 2, new ASIN(), 1.0);
        assertError(5, calc(new ASIN(), -1.5));
    }

    @Test
    public void asinhChecksItsRange() {
        assertNumber(Math.log(1 + Math.sqrt(2)), new ASINH(), 1.0);
        // -1e5 is still computed, while -1e8 at 562 gives code 5.
        assertNumber(-12.206072645555174, new ASINH(), -1e5);
        assertError(5, calc(new ASINH(), -1e8));
    }

    @Test
    public void atan() {
        assertNumber(Math.PI / 4, new ATAN(), 1.0);
    }

    @Test
    public void atan2TakesXThenY() {
        // The first argument is x and the second is y: x = -1 and y = 1 point into the second
        // quadrant, giving 3pi/4.
        assertNumber(3 * Math.PI / 4, new ATAN2(), -1.0, 1.0);
        assertNumber(-3 * Math.PI / 4, new ATAN2(), -1.0, -1.0);
        assertNumber(-Math.PI / 2, new ATAN2(), 0.0, -2.0);
        // With both coordinates 0 there is no angle, and the result is code 1.
        assertError(1, calc(new ATAN2(), 0.0, 0.0));
    }

    @Test
    public void atanhChecksItsRange() {
        assertNumber(0.5 * Math.log(3), new ATANH(), 0.5);
        assertError(5, calc(new ATANH(), 1.0));
    }

    @Test
    public void ceilingRoundsAwayFromZero() {
        // -2.5 rounded to a multiple of -2 moves away from zero, to -4.
        assertNumber(-4, new CEILING(), -2.5, -2.0);
        assertNumber(3, new CEILING(), 2.5, 1.0);
        // 2.1 is exactly 7 times 0.3 and must stay 2.1 despite the binary rounding of 0.3. At 589,
        // 4.2 over 0.7 is even compared exactly.
        assertNumber(2.1, new CEILING(), 2.1, 0.3);
        assertEquals(4.2, calc(new CEILING(), 4.2, 0.7));
        assertNumber(0, new CEILING(), 2.5, 0.0);
        // A positive number with a negative significance gives code 5, while a significance of 0
        // at 590 gives 0.
        assertError(5, calc(new CEILING(), 2.5, -1.0));
    }

    @Test
    public void combinCountsCombinations() {
        assertNumber(10, new COMBIN(), 5.0, 2.0);
        // 5.9 truncates to 5, and C(5, 3) is 10.
        assertNumber(10, new COMBIN(), 5.9, 3.0);
        assertError(5, calc(new COMBIN(), 2.0, 5.0));
        assertError(5, calc(new COMBIN(), -1.0, 0.0));
        // C(2000, 1000) is larger than the largest double, so the result is code 5.
        assertError(5, calc(new COMBIN(), 2000.0, 1000.0));
    }
}
