package com.tf.cvcalc.doc;

/**
 * A rectangular reference on one sheet. Rows and columns are 0-based, and the first row and
 * column are the smaller bounds.
 */
public class RefArea implements Reference {

    private final int sheet;
    private final int firstRow;
    private final int firstColumn;
    private final int lastRow;
    private final int lastColumn;

    /**
     * @param sheet
     *            the sheet the area is on.
     */
    public RefArea(int sheet, int firstRow, int firstColumn, int lastRow, int lastColumn) {
        this.sheet = sheet;
        this.firstRow = Math.min(firstRow, lastRow);
        this.firstColumn = Math.min(firstColumn, lastColumn);
        this.lastRow = Math.max(firstRow, lastRow);
        this.lastColumn = Math.max(firstColumn, lastColumn);
    }

    public int getSheet() {
        return sheet;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getRowCount() {
        return lastRow - firstRow + 1;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getLastColumn() {
        return lastColumn;
    }

    public int getColumnCount() {
        return lastColumn - firstColumn + 1;
    }

    public boolean isSingleCell() {
        return firstRow == lastRow && firstColumn == lastColumn;
    }
}
