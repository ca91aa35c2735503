package com.tf.cvcalc.doc;

/**
 * What a reference formula evaluates to: the cells of an area, row by row.
 */
public class AreaOperand {

    private final Book book;
    private final RefArea area;

    public AreaOperand(Book book, RefArea area) {
        this.book = book;
        this.area = area;
    }

    /**
     * @return the number of cells.
     */
    public int getCount() {
        return area.getRowCount() * area.getColumnCount();
    }

    /**
     * @param index
     *            the index of a cell, row by row.
     * @return the plain value of the cell, or null for an empty cell.
     */
    public Object getValue(int index) {
        int columns = area.getColumnCount();
        return book.getValue(area.getSheet(), area.getFirstRow() + index / columns,
                area.getFirstColumn() + index % columns);
    }
}
