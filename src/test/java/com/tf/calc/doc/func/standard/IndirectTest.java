/*
 * Tests INDIRECT, which reads the cell named by a reference text, against four filled cells. The
 * cells are B2 and C3 of Sheet1, and A1 and B2 of Sheet2. Cases cover A1 and R1C1 forms chosen by
 * the second argument, the formula's sheet as the default sheet, texts refused with code 3,
 * defined names and NameTable.splitName.
 */
package com.tf.calc.doc.func.standard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import com.tf.calc.doc.func.standard.lookup.INDIRECT;
import com.tf.cvcalc.doc.NameTable;

public class IndirectTest extends FunctionTestBase {

    @Before
    public void fillCells() {
        // JUnit runs the base class's @Before first, so both sheets exist here; rows and columns
        // are 0-based, so (0, 1, 1) is Sheet1 B2.
        doc.setCell(0, 1, 1, "Sheet1 B2");
        doc.setCell(0, 2, 2, "Sheet1 C3");
        doc.setCell(1, 0, 0, 0.07);
        doc.setCell(1, 1, 1, "Sheet2 B2");
    }

    @Test
    public void indirectReadsTheCellOfTheText() {
        assertEquals("Sheet1 B2", calc(new INDIRECT(), "B2"));
    }

    @Test
    public void indirectParsesA1AndR1C1Forms() {
        assertEquals("Sheet1 B2", calc(new INDIRECT(), "$B$2"));
        assertEquals("Sheet1 B2", calc(new INDIRECT(), "b$2"));
        assertEquals("Sheet1 C3", calc(new INDIRECT(), "C3:C3"));
        assertEquals(0.07, calc(new INDIRECT(), "Sheet2!A1"));
        assertEquals("Sheet1 B2", calc(new INDIRECT(), "R2C2", false));
        assertEquals("Sheet2 B2", calc(new INDIRECT(), "Sheet2!R2C2:R2C2", false));
        // IV65536 is the last cell within the 256-column, 65536-row bounds; it is empty, so the
        // result is null, not an error.
        assertNull(calc(new INDIRECT(), "IV65536"));
        // A reference argument is first read from its cell, and the text found there is then
        // parsed.
        assertEquals("Sheet2 B2", calc(new INDIRECT(), cell("Sheet2!B2")));
    }

    @Test
    public void indirectParsesOnTheSheetOfTheFormula() {
        // Sheet index 1 makes Sheet2 the default sheet for the unqualified B2.
        Object result = new INDIRECT().calculate(doc, new Object[] { "B2" }, 1, 0, 0, 0, 0, (byte) 0, false);
        assertEquals("Sheet2 B2", result);
    }

    @Test
    public void indirectRefusesTextThatIsNoOneCellReference() {
        // These are rejected: a multi-cell range, empty or unknown text, an unknown sheet, row 0,
        // column 257, R1C1 text in the default A1 mode, and a three-part range.
        String[] texts = { "A1:B2", "", "Nowhere", "Sheet9!A1", "A0", "IW1", "R2C2", "A1:B2:C3" };
        for (String text : texts) {
            assertError(3, calc(new INDIRECT(), text));
        }
        assertError(3, calc(new INDIRECT(), "B2", false));
        // A text where the style flag belongs gives code 2, not 3.
        assertError(2, calc(new INDIRECT(), "B2", "yes"));
    }

    @Test
    public void indirectFindsNamesSheetNameFirst() {
        doc.defineName("Rate", -1, "Sheet2!A1");
        assertEquals(0.07, calc(new INDIRECT(), "Rate"));
        doc.defineName("RATE", 0, "C3");
        doc.defineName("Local", 1, "B2");
        // Names match without regard to case, and the name scoped to sheet 0 wins over the scope
        // -1 name.
        assertEquals("Sheet1 C3", calc(new INDIRECT(), "rate"));
        assertEquals("Sheet2 B2", calc(new INDIRECT(), "Sheet2!Local"));
        doc.setCurrentSheetIndex(1);
        // Once the current sheet is 1, the Sheet1 name no longer applies, even though the formula
        // is still on sheet 0.
        assertEquals(0.07, calc(new INDIRECT(), "Rate"));
    }

    @Test
    public void splitNameFlagsTextThatIsNoName() {
        NameTable names = doc.getNameTable();
        assertArrayEquals(new String[] { "Sheet2", "Rate" }, names.splitName(doc, "Sheet2!Rate"));
        assertArrayEquals(new String[] { "_r.1" }, names.splitName(doc, "_r.1"));
        // Text that starts with a character a name cannot start with comes back as a one-element
        // marker array, not as null.
        assertArrayEquals(new String[] { "INVALID_FIRST_CHAR" }, names.splitName(doc, "$B$2"));
        assertNull(names.splitName(doc, "B2:C3"));
        assertNull(names.splitName(doc, "Sheet2!"));
    }
}
