package com.tf.cvcalc.doc.func;

import com.tf.cvcalc.doc.Book;

/**
 * The text conversion of the newer functions: a {@link TextCalculator}.
 */
public class TextConverter extends TextCalculator {

    public TextConverter(Book book) {
        super(book);
    }

    public void setPosition(int sheet, int row, int column) {
        init(sheet, row, column);
    }
}
