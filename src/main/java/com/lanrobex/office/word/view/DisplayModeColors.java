/*
 * Maps each WordView display mode to a text and background color pair, using three shared
 * immutable instances.
 */
package com.lanrobex.office.word.view;

public class DisplayModeColors {

    /**
     * GREEN and NIGHT get their own pair; every other value, null included, falls back to the
     * normal pair.
     */
    public static DisplayModeColors forMode(WordView.DisplayMode desiredMode) {
        DisplayModeColors result;
        if (desiredMode == WordView.DisplayMode.GREEN) {
            result = GREEN_MODE;
        } else if (desiredMode == WordView.DisplayMode.NIGHT) {
            result = NIGHT_MODE;
        } else {
            result = NORMAL_MODE;
        }

        return result;
    }

    private final int mTextColor;
    private final int mBgColor;

    private DisplayModeColors(int textColor, int bgColor) {
        this.mTextColor = textColor;
        this.mBgColor = bgColor;
    }

    public int textColor() {
        return mTextColor;
    }

    public int bgColor() {
        return mBgColor;
    }

    /**
     * Created once at class initialization and returned directly, so callers always share the same
     * instances.
     */
    private static final DisplayModeColors NORMAL_MODE =
            new DisplayModeColors(0xFF000000, 0xFFFFFFFF);

    private static final DisplayModeColors GREEN_MODE =
            new DisplayModeColors(0xFF24612C, 0xFFC6EFCD);

    private static final DisplayModeColors NIGHT_MODE =
            new DisplayModeColors(0xFF8D8D8D, 0xFF4F4F4F);
}
