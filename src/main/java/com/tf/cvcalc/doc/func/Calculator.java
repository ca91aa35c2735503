package com.tf.cvcalc.doc.func;

import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.formula.ArgumentResolver;

/**
 * The state the value calculators share: the book and the position of the formula.
 */
abstract class Calculator {

    /** the book */
    protected final Book book;

    /** true when text is refused */
    protected boolean strict;

    private int sheet;
    private int row;
    private int column;

    Calculator(Book book) {
        this.book = book;
    }

    /**
     * @param sheet
     *            the sheet of the formula.
     * @param row
     *            the row within the array formula's result.
     * @param column
     *            the column within the array formula's result.
     */
    public void init(int sheet, int row, int column) {
        this.sheet = sheet;
        this.row = row;
        this.column = column;
    }

    public void setStrictMode(boolean strict) {
        this.strict = strict;
    }

    /**
     * @return the argument at the formula's position, as {@link ArgumentResolver} gives it.
     */
    protected Object resolve(Object argument) throws EvaluatorException {
        return ArgumentResolver.resolve(book, sheet, argument, row, column);
    }
}
