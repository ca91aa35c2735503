/*
 * Tests information and logical functions by calling each on Sheet1 with plain values, references,
 * nulls and error values. The IS functions return Booleans, and N and TYPE return doubles. Error
 * results are checked by their code through assertError.
 */
package com.tf.calc.doc.func.standard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.tf.calc.doc.func.standard.info.ISNA;
import com.tf.calc.doc.func.standard.info.ISNONTEXT;
import com.tf.calc.doc.func.standard.info.ISNUMBER;
import com.tf.calc.doc.func.standard.info.ISREF;
import com.tf.calc.doc.func.standard.info.ISTEXT;
import com.tf.calc.doc.func.standard.info.N;
import com.tf.calc.doc.func.standard.info.NA;
import com.tf.calc.doc.func.standard.info.TYPE;
import com.tf.calc.doc.func.standard.logical.FALSE;
import com.tf.calc.doc.func.standard.logical.TRUE;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.AreaList;
import com.tf.cvcalc.doc.RefArea;

public class InfoLogicalTest extends FunctionTestBase {

    @Test
    public void naIsErrorSix() {
        assertError(6, calc(new NA()));
    }

    @Test
    public void isnaIsTrueOnlyForNa() {
        // The error returned by NA is passed straight back in, so ISNA sees the same kind of value
        // that a formula would produce.
        assertEquals(true, calc(new ISNA(), calc(new NA())));
        assertEquals(false, calc(new ISNA(), new ErrorValue((byte) 2)));
        assertEquals(false, calc(new ISNA(), 6.0));
    }

    @Test
    public void istextAndIsnontextSplitOnString() {
        // An empty string counts as text, but null, which stands for an empty value, does not.
        assertEquals(true, calc(new ISTEXT(), ""));
        assertEquals(false, calc(new ISTEXT(), (Object) null));
        assertEquals(false, calc(new ISNONTEXT(), ""));
        assertEquals(true, calc(new ISNONTEXT(), (Object) null));
    }

    @Test
    public void isnumberRefusesLogicalAndText() {
        assertEquals(true, calc(new ISNUMBER(), 1.5));
        assertEquals(false, calc(new ISNUMBER(), true));
        assertEquals(false, calc(new ISNUMBER(), "12"));
    }

    @Test
    public void isrefCountsOnlyReferences() {
        RefArea ref = new RefArea(0, 0, 0, 1, 1);
        assertEquals(true, calc(new ISREF(), ref));
        // A list of areas counts as a reference only while every member is a RefArea; one error
        // member makes it false.
        assertEquals(true, calc(new ISREF(), new AreaList(ref, new RefArea(1, 2, 2, 2, 2))));
        assertEquals(false, calc(new ISREF(), new AreaList(ref, new ErrorValue((byte) 3))));
        assertEquals(false, calc(new ISREF(), 1.0));
    }

    @Test
    public void nConvertsValuesAndReferences() {
        assertEquals(1.0, calc(new N(), true));
        // Text that spells no number gives 0 here instead of an error, unlike the shared number
        // conversion.
        assertEquals(0.0, calc(new N(), "abc"));
        assertEquals(7.0, calc(new N(), cell(7.0)));
        assertEquals(0.0, calc(new N(), (Object) null));
        assertError(6, calc(new N(), new ErrorValue((byte) 6)));
    }

    @Test
    public void nReadsTextOfNumberAndEmptyCell() {
        // Text that spells a number is trimmed and converted, so " 7.5 " gives 7.5, while "abc"
        // above gives 0.
        assertEquals(7.5, calc(new N(), " 7.5 "));
        // Sheet2 row 51, column 6 was never set, so the empty cell reads as 0.
        assertEquals(0.0, calc(new N(), new RefArea(1, 50, 5, 50, 5)));
        // An error stored in the referenced cell is returned with its own code.
        assertError(3, calc(new N(), cell(new ErrorValue((byte) 3))));
    }

    @Test
    public void typeCodesEachKind() {
        // An empty value is coded 1, the same as a number. The other codes are 2 for text, 4 for a
        // logical value, 16 for an error and 64 for an array.
        assertEquals(1.0, calc(new TYPE(), (Object) null));
        assertEquals(1.0, calc(new TYPE(), 3.0));
        assertEquals(2.0, calc(new TYPE(), "x"));
        assertEquals(4.0, calc(new TYPE(), false));
        assertEquals(16.0, calc(new TYPE(), new ErrorValue((byte) 2)));
        assertEquals(64.0, calc(new TYPE(), (Object) new Object[][] { { 1.0 } }));
    }

    @Test
    public void trueAndFalse() {
        assertEquals(true, calc(new TRUE()));
        assertEquals(false, calc(new FALSE()));
    }
}
