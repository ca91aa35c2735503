package com.tf.calc.doc.func.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;

import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.RefArea;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * A document with the sheets Sheet1 and Sheet2, and the calls of a formula in Sheet1.
 */
public abstract class FunctionTestBase {

    protected CalcDocument doc;

    @Before
    public void makeDocument() {
        doc = new CalcDocument();
        doc.addSheet("Sheet1");
        doc.addSheet("Sheet2");
    }

    /** Calculates a plain formula in Sheet1. */
    protected Object calc(CalcFunction function, Object... args) {
        return function.calculate(doc, args, 0, 0, 0, 0, 0, (byte) 0, false);
    }

    /** Calculates the element at (row, column) of an array formula in Sheet1. */
    protected Object calcAt(int row, int column, CalcFunction function, Object... args) {
        return function.calculate(doc, args, 0, row, column, 0, 0, (byte) 0, true);
    }

    /** A reference to one cell of Sheet1 that holds the value. */
    protected RefArea cell(Object value) {
        doc.setCell(0, 9, 9, value);
        return new RefArea(0, 9, 9, 9, 9);
    }

    protected static void assertError(int code, Object result) {
        assertTrue("not an error: " + result, result instanceof CalcError);
        assertEquals(code, ((CalcError) result).getErrorCode());
    }
}
