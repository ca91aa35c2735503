package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The defined names of a document.
 */
public class NameTable {

    private final List<NamedRange> names = new ArrayList<NamedRange>();

    public void add(NamedRange name) {
        names.add(name);
    }

    /**
     * Splits "Sheet2!Rate" into {"Sheet2", "Rate"} and "Rate" into {"Rate"}.
     * 
     * @return the parts, {"INVALID_FIRST_CHAR"} when the name starts with a character no name may
     *         start with, or null when the text is no name.
     */
    public String[] splitName(CalcDocument document, String text) {
        int bang = text.lastIndexOf('!');
        String name = text.substring(bang + 1);
        if (name.length() == 0) {
            return null;
        }
        char first = name.charAt(0);
        if (!Character.isLetter(first) && first != '_' && first != '\\') {
            return new String[] { "INVALID_FIRST_CHAR" };
        }
        for (char c : name.toCharArray()) {
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '\\') {
                return null;
            }
        }
        return (bang < 0) ? new String[] { name } : new String[] { text.substring(0, bang), name };
    }

    /**
     * @param sheet
     *            the sheet the name is defined for, or -1 for the whole book.
     * @return the index of the name, or -1 when there is none.
     */
    public int indexOf(String name, int sheet) {
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).getName().equalsIgnoreCase(name) && names.get(i).getScope() == sheet) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the index of the name defined for the whole book, or -1 when there is none.
     */
    public int indexOf(String name) {
        return indexOf(name, -1);
    }

    public NamedRange getNamedRange(int index) {
        return names.get(index);
    }
}
