package com.tf.cvcalc.doc.formula;

import java.nio.ByteBuffer;

import com.tf.cvcalc.doc.AreaOperand;
import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.RefArea;

/**
 * Evaluates the formula bytes of {@link FormulaParser}.
 */
public class FormulaEvaluator {

    private final CalcDocument document;

    public FormulaEvaluator(CalcDocument document) {
        this.document = document;
    }

    /**
     * Evaluates on the sheet being calculated.
     */
    public Object evaluate(byte[] formula) {
        return evaluate(formula, document.getCurrentSheetIndex());
    }

    /**
     * @param sheet
     *            the sheet of a reference that names none.
     * @return the {@link AreaOperand} of the reference.
     */
    public Object evaluate(byte[] formula, int sheet) {
        ByteBuffer bytes = ByteBuffer.wrap(formula);
        int refSheet = bytes.getInt();
        RefArea area = new RefArea((refSheet < 0) ? sheet : refSheet, bytes.getInt(),
                bytes.getInt(), bytes.getInt(), bytes.getInt());
        return new AreaOperand(document, area);
    }
}
