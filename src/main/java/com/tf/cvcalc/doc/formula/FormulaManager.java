/*
 * Creates one FormulaParser for its document and hands it out; CalcDocument.defineName parses name
 * references with it.
 */
package com.tf.cvcalc.doc.formula;

import com.tf.cvcalc.doc.CalcDocument;

/**
 * The formula services of a document.
 */
public class FormulaManager {

    private final FormulaParser parser;

    public FormulaManager(CalcDocument document) {
        parser = new FormulaParser(document);
    }

    public FormulaParser getParser() {
        return parser;
    }
}
