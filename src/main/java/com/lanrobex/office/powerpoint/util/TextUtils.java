/*
 * Finds the end of a word as the index of the next whitespace at or after start, returning -1 when
 * there is none.
 */
package com.lanrobex.office.powerpoint.util;

public class TextUtils {
    public static int findWordEnd(final CharSequence text, int start) {
        for (int i = start, len = text.length(); i < len; i++) {
            char ch = text.charAt(i);
            if (ch == ' ' || ch == '\t' || ch == '\n') {
                return i;
            }
        }

        return -1;
    }

    /**
     * Unlike the CharSequence overload, this one ignores '\n' and returns the earlier of the first
     * tab and the first space; from 0 in "ab\tc d" it returns 2.
     */
    public static int findWordEnd(String text, int start) {
        int iSpace = text.indexOf(' ', start);
        int iTab = text.indexOf('\t', start);
        if (iSpace == -1) {
            return iTab;
        }
        if (iTab != -1) {
            return Math.min(iSpace, iTab);
        }
        return iSpace;
    }

    public static boolean isWordSeparator(char symbol) {
        if (symbol != ' ' && symbol != '\t') return false;
        return true;
    }
}
