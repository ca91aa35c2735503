/*
 * Tests the lookup and reference functions on the fixed area C4:E6 of Sheet1, in both plain and
 * array-formula calls. ADDRESS builds A1 or R1C1 text within 256 columns and 65536 rows. AREAS,
 * COLUMNS and ROWS count. COLUMN and ROW give 1-based positions. CHOOSE picks an argument by
 * index, and TRANSPOSE swaps an array's rows and columns.
 */
package com.tf.calc.doc.func.standard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.tf.calc.doc.func.standard.lookup.ADDRESS;
import com.tf.calc.doc.func.standard.lookup.AREAS;
import com.tf.calc.doc.func.standard.lookup.CHOOSE;
import com.tf.calc.doc.func.standard.lookup.COLUMN;
import com.tf.calc.doc.func.standard.lookup.COLUMNS;
import com.tf.calc.doc.func.standard.lookup.ROW;
import com.tf.calc.doc.func.standard.lookup.ROWS;
import com.tf.calc.doc.func.standard.lookup.TRANSPOSE;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.doc.AreaList;
import com.tf.cvcalc.doc.RefArea;

public class LookupTest extends FunctionTestBase {

    /** rows 3 to 5 and columns 2 to 4, 0-based: C4:E6 */
    private final RefArea area = new RefArea(0, 3, 2, 5, 4);

    @Test
    public void addressGivesAbsoluteA1ByDefault() {
        // Row 3 and column 2 give $B$3, because the reference type defaults to fully absolute.
        assertEquals("$B$3", calc(new ADDRESS(), 3.0, 2.0));
    }

    @Test
    public void addressReferenceTypesInBothStyles() {
        // Type 2 keeps only the row absolute, 3 keeps only the column absolute, and 4 is fully
        // relative; type 6 gives the same text as type 2.
        assertEquals("B$3", calc(new ADDRESS(), 3.0, 2.0, 2.0));
        assertEquals("$B3", calc(new ADDRESS(), 3.0, 2.0, 3.0));
        assertEquals("B3", calc(new ADDRESS(), 3.0, 2.0, 4.0));
        assertEquals("B$3", calc(new ADDRESS(), 3.0, 2.0, 6.0));
        // A false fourth argument selects R1C1 style, where a relative part puts its number in
        // brackets as an offset.
        assertEquals("R3C2", calc(new ADDRESS(), 3.0, 2.0, 1.0, false));
        assertEquals("R3C[2]", calc(new ADDRESS(), 3.0, 2.0, 2.0, false));
        assertEquals("R[3]C2", calc(new ADDRESS(), 3.0, 2.0, 3.0, false));
        assertEquals("S!R[3]C[2]", calc(new ADDRESS(), 3.0, 2.0, 4.0, false, "S"));
        // A relative row of 0 is written as a bare R, but at 392 an absolute row of 0 gives code
        // 2.
        assertEquals("RC[2]", calc(new ADDRESS(), 0.0, 2.0, 4.0, false));
        assertError(2, calc(new ADDRESS(), 3.0, 2.0, 9.0));
        assertError(2, calc(new ADDRESS(), 0.0, 2.0));
    }

    @Test
    public void addressChecksTheSheetBoundsAndColumnLetters() {
        assertEquals("$IV$1", calc(new ADDRESS(), 1.0, 256.0));
        // Column 27 is the first column with two letters, AA.
        assertEquals("$AA$65536", calc(new ADDRESS(), 65536.0, 27.0));
        assertError(2, calc(new ADDRESS(), 65537.0, 1.0));
        assertError(2, calc(new ADDRESS(), 1.0, 257.0));
    }

    @Test
    public void addressConvertsOnlyTheOptionalArgumentsStrictly() {
        // The row argument accepts the text "3", but at 406 and 407 the type and style arguments
        // refuse text with code 2. A number 0 does work as the style flag at 408.
        assertEquals("$B$3", calc(new ADDRESS(), "3", 2.0));
        assertError(2, calc(new ADDRESS(), 1.0, 1.0, "2"));
        assertError(2, calc(new ADDRESS(), 1.0, 1.0, 1.0, "FALSE"));
        assertEquals("R1C1", calc(new ADDRESS(), 1.0, 1.0, 1.0, 0.0));
        assertError(6, calc(new ADDRESS(), new ErrorValue((byte) 6), 1.0));
    }

    @Test
    public void areasCountsTheAreas() {
        // Each member of the list is counted, even when all three are the same area.
        assertEquals(3.0, calc(new AREAS(), new AreaList(area, area, area)));
        assertEquals(1.0, calc(new AREAS(), area));
        assertError(3, calc(new AREAS(), new ErrorValue((byte) 3)));
        assertError(2, calc(new AREAS(), 1.0));
    }

    @Test
    public void choosePicksTheOption() {
        assertEquals("b", calc(new CHOOSE(), 2.0, "a", "b", "c"));
    }

    @Test
    public void chooseConvertsAndChecksTheIndex() {
        assertEquals("c", calc(new CHOOSE(), cell(3.0), "a", "b", "c"));
        // The text "1.9" converts and truncates to index 1. At 430 the index 0.5 truncates to 0,
        // which is out of range and gives code 2.
        assertEquals("a", calc(new CHOOSE(), "1.9", "a", "b"));
        assertError(2, calc(new CHOOSE(), 4.0, "a", "b", "c"));
        assertError(2, calc(new CHOOSE(), 0.5, "a", "b", "c"));
        assertError(2, calc(new CHOOSE(), "x", "a"));
        ErrorValue error = new ErrorValue((byte) 5);
        // An error index is returned as the very same object, and at 434 a chosen reference is
        // returned as is, without being read.
        assertSame(error, calc(new CHOOSE(), error, "a"));
        assertSame(area, calc(new CHOOSE(), 1.0, area));
    }

    @Test
    public void chooseResolvesArraysAtTheArrayPosition() {
        Object[][] index = { { 1.0, 2.0 } };
        // In an array formula, element (0, 1) takes index 2.0 from the 1x2 index array and picks
        // "b". Row 1 lies outside that array and gives code 6.
        assertEquals("b", calcAt(0, 1, new CHOOSE(), index, "a", "b"));
        assertError(6, calcAt(1, 0, new CHOOSE(), index, "a", "b"));
    }

    @Test
    public void columnGivesTheColumnNumber() {
        // The area starts at 0-based column 2, so COLUMN returns 3.
        assertEquals(3.0, calc(new COLUMN(), area));
        // Array position column 1 adds one to the first column, giving 4. At 448, position 7 lies
        // past the three columns and falls back to 3, not to an error.
        assertEquals(4.0, calcAt(0, 1, new COLUMN(), area));
        assertEquals(3.0, calcAt(0, 7, new COLUMN(), area));
        // With no arguments, COLUMN uses the formula's own column: 0-based 7 gives 8.
        assertEquals(8.0, new COLUMN().calculate(doc, new Object[0], 0, 0, 0, 0, 7, (byte) 0, false));
        assertError(3, calc(new COLUMN(), 1.0));
        assertError(5, calc(new COLUMN(), new ErrorValue((byte) 5)));
    }

    @Test
    public void columnsCountsTheWidth() {
        assertEquals(3.0, calc(new COLUMNS(), area));
        assertEquals(2.0, calc(new COLUMNS(), (Object) new Object[][] { { 1.0, 2.0 } }));
        assertEquals(1.0, calc(new COLUMNS(), 4.0));
        assertError(2, calc(new COLUMNS(), "a"));
        assertError(3, calc(new COLUMNS(), new ErrorValue((byte) 3)));
    }

    @Test
    public void rowGivesTheRowNumber() {
        assertEquals(5.0, new ROW().calculate(doc, new Object[0], 0, 0, 0, 4, 0, (byte) 0, false));
        // Array row 1 plus the area's first row 3 gives 0-based 4, which is 5 in 1-based terms. At
        // 468, row 3 lies past the three rows and gives code 3, unlike COLUMN.
        assertEquals(5.0, calcAt(1, 0, new ROW(), area));
        assertEquals(4.0, calc(new ROW(), area));
        assertError(3, calcAt(3, 0, new ROW(), area));
        assertError(3, calc(new ROW(), 1.0));
        assertError(2, calc(new ROW(), new ErrorValue((byte) 2)));
    }

    @Test
    public void rowsCountsTheHeight() {
        assertEquals(3.0, calc(new ROWS(), (Object) new Object[][] { { 1, 2 }, { 3, 4 }, { 5, 6 } }));
        assertEquals(3.0, calc(new ROWS(), area));
        assertEquals(1.0, calc(new ROWS(), 4.0));
        // A null argument is refused with code 2, while a plain number counts as one row.
        assertError(2, calc(new ROWS(), (Object) null));
        assertError(6, calc(new ROWS(), new ErrorValue((byte) 6)));
    }

    @Test
    public void transposeSwapsRowsAndColumns() {
        Object[][] input = { { 1.0, 2.0, 3.0 }, { 4.0, 5.0, 6.0 } };
        Object[][] expected = { { 1.0, 4.0 }, { 2.0, 5.0 }, { 3.0, 6.0 } };
        assertArrayEquals(expected, (Object[][]) calc(new TRANSPOSE(), (Object) input));
        // The transposed array is returned only by a plain call; at array position (0, 0) the
        // result is code 2.
        assertError(2, calcAt(0, 0, new TRANSPOSE(), (Object) input));
    }

    @Test
    public void transposeReadsTheCellOfAReference() {
        // A single-cell reference gives that cell's value, keeping its kind. At 496, a multi-cell
        // area in an array call gives code 2.
        assertEquals("t", calc(new TRANSPOSE(), cell("t")));
        assertEquals(true, calc(new TRANSPOSE(), cell(true)));
        assertEquals(2.5, calc(new TRANSPOSE(), cell(2.5)));
        assertError(3, calc(new TRANSPOSE(), cell(new ErrorValue((byte) 3))));
        assertError(2, calcAt(0, 0, new TRANSPOSE(), area));
    }
}
