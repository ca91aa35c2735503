package com.tf.cvcalc.doc.formula;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.tf.cvcalc.doc.CalcDocument;

/**
 * Parses reference formulas into formula bytes: the sheet (-1 when the text names none), then
 * the first row and column and the last row and column, 0-based, each a 4-byte int.
 */
public class FormulaParser {

    private static final Pattern A1 = Pattern.compile("\\$?([A-Z]{1,3})\\$?(\\d{1,9})",
            Pattern.CASE_INSENSITIVE);

    private static final Pattern R1C1 = Pattern.compile("R(\\d{1,9})C(\\d{1,9})",
            Pattern.CASE_INSENSITIVE);

    private final CalcDocument document;

    public FormulaParser(CalcDocument document) {
        this.document = document;
    }

    /**
     * Parses "=B2", "=$B$2", "=B2:C3", "=Sheet2!B2", or "=R2C2" and "=R1C1:R2C2" in R1C1 style.
     * 
     * @param sheet
     *            the sheet of the formula; a reference that names no sheet follows the sheet it
     *            is evaluated on.
     * @param r1c1
     *            true for the R1C1 reference style.
     * @param option
     *            the caller's parse option; references parse the same either way.
     * @return the formula bytes.
     * @throws IllegalArgumentException
     *             when the text is no reference.
     */
    public byte[] parse(String formula, int sheet, boolean r1c1, boolean option) {
        if (!formula.startsWith("=")) {
            throw new IllegalArgumentException("not a formula: " + formula);
        }
        String text = formula.substring(1);
        int refSheet = -1;
        int bang = text.lastIndexOf('!');
        if (bang >= 0) {
            refSheet = document.getSheetIndex(text.substring(0, bang));
            if (refSheet < 0) {
                throw new IllegalArgumentException("no such sheet: " + formula);
            }
            text = text.substring(bang + 1);
        }
        String[] corners = text.split(":", -1);
        if (corners.length > 2) {
            throw new IllegalArgumentException("not a reference: " + formula);
        }
        int[] first = parseCell(corners[0], r1c1);
        int[] last = (corners.length == 2) ? parseCell(corners[1], r1c1) : first;
        return ByteBuffer.allocate(20).putInt(refSheet).putInt(first[0]).putInt(first[1])
                .putInt(last[0]).putInt(last[1]).array();
    }

    /**
     * @return the 0-based row and column of a cell's text.
     */
    private int[] parseCell(String text, boolean r1c1) {
        Matcher m = (r1c1 ? R1C1 : A1).matcher(text);
        if (!m.matches()) {
            throw new IllegalArgumentException("not a cell: " + text);
        }
        int row = Integer.parseInt(m.group(r1c1 ? 1 : 2));
        int column = 0;
        if (r1c1) {
            column = Integer.parseInt(m.group(2));
        } else {
            for (char c : m.group(1).toUpperCase().toCharArray()) {
                column = column * 26 + c - 'A' + 1;
            }
        }
        if (row < 1 || row > document.getMaxRow() || column < 1 || column > document.getMaxColumn()) {
            throw new IllegalArgumentException("outside the sheet: " + text);
        }
        return new int[] { row - 1, column - 1 };
    }
}
