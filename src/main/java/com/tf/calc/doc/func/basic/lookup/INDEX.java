package com.tf.calc.doc.func.basic.lookup;

import com.tf.cvcalc.doc.CalcDocument;
import com.tf.cvcalc.doc.RefArea;
import com.tf.cvcalc.doc.util.CellValue;

/**
 * The cell access of the function INDEX() that other functions share.
 */
public class INDEX {

    /**
     * @param sheet
     *            the sheet of the formula; the area names its own.
     * @return what the area's first cell holds, or null for an empty cell.
     */
    public static CellValue getCellValue(CalcDocument model, RefArea area, int sheet) {
        return model.getCell(area.getSheet(), area.getFirstRow(), area.getFirstColumn());
    }
}
