package com.tf.calc.doc.func.standard.lookup;

import com.tf.common.debug.Debug;
import com.tf.cvcalc.base.formula.ErrorValue;
import com.tf.cvcalc.base.func.EvaluatorException;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.doc.func.LogicalCalculator;
import com.tf.cvcalc.doc.func.NumberCalculator;
import com.tf.cvcalc.doc.func.TextCalculator;
import com.tf.cvcalc.doc.func.CalcFunction;
import com.tf.cvcalc.doc.AddressFormatter;

/**
 * The function ADDRESS() returns a reference in text form to a single cell in a worksheet.<br>
 *
 */
public class ADDRESS extends CalcFunction {
    
    /** the Array of function argument types */
    private static final int[] argumentTypes = new int[] { 1, 1, 1, 1, 1 };
    
    /**
     * Initialize the ADDRESS() function.
     */
    public ADDRESS() {
        referenceOption = 1;
        setTypeFlags((byte) 92);
        setResultFlags((byte) 10);
    }

    /**
     * {@inheritDoc}
     */
    public Object getArgumentName(int index) {
        switch (index) {
            case 0 : {
                return ROW_NUM;
            }
            case 1 : {
                return COLUMN_NUM;
            }
            case 2 : {
                return ABS_NUM;
            }
            case 3 : {
                return A1;
            }
        }
        // Indices other than 0 to 3, including the fifth (sheet name) argument, get an empty name.
        return "";
    }
    
    /**
     * {@inheritDoc}
     */
    public int[] getArgumentTypes() {
        return argumentTypes;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getResultKind() {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isLookup() {
        return true;
    }
    
    /**
     * the function that must be implemented by concrete function
     */
    protected final Object evaluate(Book context, Object[] arguments,
            int sheet, int row, int column, int formulaRow, int formulaColumn, byte argumentType, boolean arrayFormula) {
        try {
            // defaults
            int refType = 1;
            // True selects A1 notation and false selects R1C1.
            boolean refStyle = true;
            // An empty sheet name leaves the result without a sheet prefix.
            String sheetName = "";
            
            NumberCalculator valueCalc = getNumberCalculator(context);
            valueCalc.init(sheet, row, column);
            
            // Row and column are converted before strict mode is switched on, so only the optional
            // arguments are converted strictly.
            int rowNum = toInt(Double.valueOf(valueCalc.toNumber(arguments[0])));
            int colNum = toInt(Double.valueOf(valueCalc.toNumber(arguments[1])));
            
            // 3rd argument
            if (arguments.length >= 3) {
                valueCalc.setStrictMode(true);
                refType = toInt(Double.valueOf(valueCalc.toNumber(arguments[2])));
                // Types 1 to 4 are kept as they are, and 5 to 8 fold onto 1 to 4, so 6 becomes 2.
                // Anything else is error code 2.
                if (refType < 1 || refType > 8) { // check validation
                    return new ErrorValue((byte) 2);
                } else if (refType > 4) {
                    refType -= 4;
                }
                
                // 4th argument
                if (arguments.length >= 4) {
                    LogicalCalculator logicalCalc = getLogicalCalculator(context);
                    logicalCalc.init(sheet, row, column);
                    logicalCalc.setStrictMode(true);
                    // The fourth argument is read only when a third is present. Arguments are
                    // positional, so a fourth cannot come without a third.
                    refStyle = logicalCalc.toBoolean(arguments[3]);
                    
                    // 5th argument
                    if (arguments.length >= 5) {
                        TextCalculator txCalc = getTextCalculator(context);
                        txCalc.init(sheet, row, column);
                        sheetName = txCalc.toText(arguments[4]);
                    }
                }
            }
            
            // Range and style checks happen in buildReference, which reports failures as an
            // EvaluatorException caught below.
            return buildReference(context, rowNum, colNum, refType, refStyle, sheetName);
        } catch (EvaluatorException epe) {
            return new ErrorValue(epe.getErrorCode());
        } catch (Throwable t) {
            if (Debug.enabled)
                t.printStackTrace();
            return new ErrorValue((byte) 2);
        }
    }
    
//////////////////////////////////////////////////////////////
// util
//////////////////////////////////////////////////////////////    
    
    /**
     * Wraps a single part of a cell address with [] or $.
     * 
     * @param part
     *            a single part of the cell reference.
     * @param isA1
     *            false if it is the R1C1 reference style.
     * @param isRelative
     *            true if this part is relative, false if it is absolute.
     * @return a wrapped string.
     */
    private static final String wrapAddressPart(String part, boolean isA1, boolean isRelative) {
        String ret = part;
        // An empty part, from a zero row or column, is returned unchanged so no lone "$" or "[]"
        // appears.
        if (ret.equals("")) {
            // nothing to wrap
        } else if (isA1) {
            // In A1 style the flag false adds "$", so "3" becomes "$3". True leaves the part bare.
            if (!isRelative) {
                ret = "$" + ret;
            }
        } else {
            // In R1C1 style the flag true wraps the part in brackets, so "3" becomes "[3]". False
            // leaves it bare.
            if (isRelative) {
                ret = "[" + ret + "]";
            }
        }
        
        return ret;
    } 
    
    /**
     * Makes the cell address string
     * 
     * @param context
     *            the book.
     * @param rowNum
     *            the row number.
     * @param colNum
     *            the colum number.
     * @param referenceType
     *            the reference type (1 to 4).
     * @param isA1
     *            false if it is the R1C1 reference style.
     * @param sheetText
     *            the text of the sheet name.
     * @return a cell address string.
     * @throws EvaluatorException
     */
     public static String buildReference(Book context, int rowNum, int colNum,
            int referenceType, boolean isA1, String sheetText)
            throws EvaluatorException {
        
        // check the reference
        if( (rowNum < 0 || rowNum > context.getMaxRow())
                || (colNum < 0 || colNum > context.getMaxColumn()) ) {
            // Zero passes this range check. Only R1C1 style may use it, to leave that part out of
            // the address.
            throw new EvaluatorException((byte) 2);
        }
        
        // define the result string
        String strRow = null, strCol = null, text = "";
        
        // make the row/column address string
        strRow = (rowNum == 0) ? "" : rowNum + "";
        // R1C1 uses the plain number. A1 converts the 1-based column to the 0-based index passed
        // to AddressFormatter.columnName.
        strCol = (colNum == 0) ? "" : (!isA1) ? colNum + "" : AddressFormatter.columnName(
                                colNum - 1, true, false, 0);
        
        // the A1 style needs both row and column
        if (isA1 && (rowNum == 0 || colNum == 0)) {
            // A1 style cannot omit a part, so a zero in either position is error code 2 here,
            // before any case is chosen.
            throw new EvaluatorException((byte) 2);
        }
        
        // get the text of the cell 
        switch (referenceType) {
            case 1:
                // Type 1 makes both parts absolute. With row 3 and column 2, R1C1 gives "R3C2",
                // and A1 prefixes the column name and the row each with "$". Both parts must be
                // non-zero.
                if (rowNum > 0 && colNum > 0) { // absolute

                    text = (isA1) ? (wrapAddressPart(strCol, isA1, false) + wrapAddressPart(strRow, isA1, false))
                            : ("R" + strRow + "C" + strCol);
                } else {
                    // exception!!!
                    throw new EvaluatorException((byte) 2);
                }
                break;
            
            // Type 4 makes both parts relative and allows zeros in R1C1. Row 3, column 2 gives
            // "R[3]C[2]", and row 0 gives "RC[2]". A1 gives the bare column name and row.
            case 4:
                // relative
                text = (!isA1) ? ("R" + wrapAddressPart(strRow, isA1, true) + "C" + wrapAddressPart(strCol, isA1, true))
                        : (wrapAddressPart(strCol, isA1, true) + wrapAddressPart(strRow, isA1, true));
                break;
                
            case 2:
                // Type 2 has an absolute row and a relative column. R1C1 gives "R3C[2]", and A1
                // gives the column name followed by "$3". The row must be non-zero.
                if (rowNum > 0) {
                    text = (!isA1) ? ("R" + strRow + "C" + wrapAddressPart(strCol, isA1, true))
                            : (strCol + wrapAddressPart(strRow, isA1, false));
                } else {
                    // exception!!!
                    throw new EvaluatorException((byte) 2);
                }
                break;
                
            case 3:
                // Type 3 has a relative row and an absolute column. R1C1 gives "R[3]C2", and A1
                // gives "$", the column name, then "3". The column must be non-zero.
                if (colNum > 0) {
                    text = (!isA1) ? ("R" + wrapAddressPart(strRow, isA1, true) + "C" + strCol)
                            : (wrapAddressPart(strCol, isA1, false) + strRow);
                } else {
                    // exception!!!
                    throw new EvaluatorException((byte) 2);
                }
                break;
            
            // Types outside 1 to 4 leave the text empty. Evaluate only ever passes 1 to 4.
            default:
                break;
        }
        
        // append the sheet name if need
        if (!sheetText.equals(""))
            text = sheetText + "!" + text;
        
        // With sheet text "S" and type 1 in R1C1 at row 3, column 2, the result is "S!R3C2". The
        // sheet text is used exactly as given.
        return text;
    }
}
