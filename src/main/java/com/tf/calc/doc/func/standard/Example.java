/*
 * Builds a two-sheet document with three filled cells and a book-wide name, then runs several
 * functions through CalcFunction.calculate and prints each call beside its result. run formats a
 * CalcError by its code, an Object[][] with Arrays.deepToString, and anything else with
 * String.valueOf.
 */
package com.tf.calc.doc.func.standard;

import java.util.Arrays;

import com.tf.calc.doc.func.standard.info.ISNUMBER;
import com.tf.calc.doc.func.standard.lookup.ADDRESS;
import com.tf.calc.doc.func.standard.lookup.CHOOSE;
import com.tf.calc.doc.func.standard.lookup.INDIRECT;
import com.tf.calc.doc.func.standard.lookup.ROW;
import com.tf.calc.doc.func.standard.lookup.TRANSPOSE;
import com.tf.calc.doc.func.standard.math.ACOS;
import com.tf.cvcalc.base.formula.CalcError;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.RefArea;
import com.tf.cvcalc.doc.func.CalcFunction;

/**
 * Runs a few functions as the engine's formula code would, and prints each call and its result.
 */
public class Example {

    public static void main(String[] args) {
        CalcDocument doc = new CalcDocument();
        doc.addSheet("Sheet1");
        doc.addSheet("Sheet2");
        doc.setCell(0, 0, 0, Double.valueOf(0.5));   // Sheet1!A1
        doc.setCell(0, 1, 1, "hello");               // Sheet1!B2
        doc.setCell(1, 0, 0, Double.valueOf(0.07));  // Sheet2!A1
        // Scope -1 makes the name book-wide; parsing the reference looks up "Sheet2", so this must
        // follow addSheet("Sheet2") or parse throws IllegalArgumentException.
        doc.defineName("Rate", -1, "Sheet2!A1");

        // Arguments are sheet, first row, first column, last row, last column: sheet 0, row 0,
        // column 0 is Sheet1!A1.
        RefArea a1 = new RefArea(0, 0, 0, 0, 0);
        run("ACOS(Sheet1!A1)", new ACOS(), doc, a1);
        run("ISNUMBER(\"12\")", new ISNUMBER(), doc, "12");
        run("ADDRESS(3, 2, 4, FALSE, \"Sheet2\")", new ADDRESS(), doc, 3.0, 2.0, 4.0, false, "Sheet2");
        run("CHOOSE(2, \"red\", \"green\", \"blue\")", new CHOOSE(), doc, 2.0, "red", "green", "blue");
        run("INDIRECT(\"Sheet2!A1\")", new INDIRECT(), doc, "Sheet2!A1");
        run("INDIRECT(\"Rate\")", new INDIRECT(), doc, "Rate");
        // C4:D6 is 0-based rows 3 to 5 and columns 2 to 3.
        run("ROW(C4:D6)", new ROW(), doc, new RefArea(0, 3, 2, 5, 3));
        // The cast keeps the array as one argument; without it the Object[][] itself would become
        // the varargs array of two row arguments.
        run("TRANSPOSE({1,2,3;4,5,6})", new TRANSPOSE(), doc,
                (Object) new Object[][] { { 1.0, 2.0, 3.0 }, { 4.0, 5.0, 6.0 } });
    }

    /**
     * Calculates a function for a plain formula in Sheet1!A10 and prints the call and the result.
     */
    private static void run(String call, CalcFunction function, CalcDocument doc, Object... arguments) {
        // Sheet 0, array position 0,0, formula cell row 9 column 0 (A10), type code 0, not an
        // array formula.
        Object result = function.calculate(doc, arguments, 0, 0, 0, 9, 0, (byte) 0, false);
        String text = (result instanceof CalcError) ? "error " + ((CalcError) result).getErrorCode()
                : (result instanceof Object[][]) ? Arrays.deepToString((Object[][]) result)
                : String.valueOf(result);
        System.out.println(call + " = " + text);
    }
}
