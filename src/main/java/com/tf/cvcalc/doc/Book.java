package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.tf.cvcalc.doc.util.CellValue;

/**
 * A book: its sheets and the cells they hold. Rows and columns are 0-based.
 */
public class Book {

    /** the largest row number (1-based) a sheet has */
    private static final int MAX_ROW = 65536;

    /** the largest column number (1-based) a sheet has */
    private static final int MAX_COLUMN = 256;

    /** the sheet names, in sheet order */
    private final List<String> sheetNames = new ArrayList<String>();

    /** the cells, by {sheet, row, column} */
    private final Map<List<Integer>, CellValue> cells = new HashMap<List<Integer>, CellValue>();

    /** the settings */
    private final Settings settings = new Settings();

    /**
     * Adds a sheet after the last one.
     * 
     * @param name
     *            the sheet name.
     * @return the index of the new sheet.
     */
    public int addSheet(String name) {
        sheetNames.add(name);
        return sheetNames.size() - 1;
    }

    /**
     * @param name
     *            a sheet name, in any case.
     * @return the index of the sheet, or -1 when the book has no sheet of that name.
     */
    public int getSheetIndex(String name) {
        for (int i = 0; i < sheetNames.size(); i++) {
            if (sheetNames.get(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts a value in a cell.
     * 
     * @param value
     *            a Double, String, Boolean or ErrorValue.
     */
    public void setCell(int sheet, int row, int column, Object value) {
        cells.put(Arrays.asList(sheet, row, column), new CellValue(value));
    }

    /**
     * @return what the cell holds, or null for an empty cell.
     */
    public CellValue getCell(int sheet, int row, int column) {
        return cells.get(Arrays.asList(sheet, row, column));
    }

    /**
     * @return the plain value of the cell, or null for an empty cell.
     */
    public Object getValue(int sheet, int row, int column) {
        CellValue cell = getCell(sheet, row, column);
        return (cell == null) ? null : cell.getValue();
    }

    /**
     * @return the largest row number (1-based) a sheet has.
     */
    public int getMaxRow() {
        return MAX_ROW;
    }

    /**
     * @return the largest column number (1-based) a sheet has.
     */
    public int getMaxColumn() {
        return MAX_COLUMN;
    }

    /**
     * @return the settings of the book.
     */
    public Settings getSettings() {
        return settings;
    }

    /**
     * The settings of a book.
     */
    public static class Settings {

        /** the calculation mode: 0, automatic */
        private int calcMode;

        /**
         * @return the calculation mode.
         */
        public int getCalcMode() {
            return calcMode;
        }
    }
}
