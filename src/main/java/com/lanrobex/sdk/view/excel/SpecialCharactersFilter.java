package com.lanrobex.sdk.view.excel;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * This class removes all invalid/special characters from the input before giving it to
 * the {@link android.widget.EditText} that uses it. Filters can be attached to {@link CharSequence}
 * s using:
 * 
 * <pre>
 * Editable#setFilters(InputFilter[])
 * EditText#setFilters(InputFilter[])
 * TextView#setFilters(InputFilter[])
 * </pre>
 * 
 * To use this class, you can take a look at
 * {@link SpecialCharacters#isSpecial(char)} and
 * {@link SpecialCharacters#isSpecialButNotBreak(char)}. If you only want to filter the characters
 * in {@link SpecialCharacters} who are not only for page/column breaks, you should use the latter
 * one. This class uses the former.
 */
public class SpecialCharactersFilter implements InputFilter {
    /**
     * The filter holds no state, so one shared instance serves every view.
     */
    private static SpecialCharactersFilter _instance;

    private SpecialCharactersFilter() {

    }

    /**
     * Gets an instance of this filter. It's a cached instance.
     */
    public static SpecialCharactersFilter getInstance() {
        if (_instance == null) {
            _instance = new SpecialCharactersFilter();
        }
        return _instance;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        int base = start;
        StringBuilder out = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (SpecialCharacters.isSpecial(c)) {
                if (out == null) {
                    // At least one character is being dropped, so the result is at most end -
                    // start - 1 long.
                    out = new StringBuilder(end - start - 1);
                }
                // Copy the run since the last dropped character, then skip this one.
                out.append(source, base, i);
                base = i + 1;
            }
        }
        if (out != null) {
            out.append(source, base, end);
        }
        return out;
    }
}
