package com.tf.cvcalc.doc;

/**
 * A reference to a rectangle of cells. Columns are 0-based.
 */
public interface Reference {

    int getFirstColumn();

    int getLastColumn();

    int getColumnCount();
}
