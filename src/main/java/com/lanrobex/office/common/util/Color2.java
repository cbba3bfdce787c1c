/*
 * Stores a colour as one packed ARGB int (alpha bits 24-31, red 16-23, green 8-15, blue 0-7) and
 * reads channels back by shifting and masking.
 */
package com.lanrobex.office.common.util;

/**
 * Minimal immutable AWT type suitable for Android.
 *
 * @see java.awt.Color
 */
public final class Color2 {
    int value;

    public Color2(final int rRed, final int rGreen, final int rBlue,
                  final int rAlpha) {
        // Each channel keeps only its low 8 bits, so 256 packs as 0 and -1 packs as 255.
        value = ((rAlpha & 0xFF) << 24) | ((rRed & 0xFF) << 16)
                | ((rGreen & 0xFF) << 8) | ((rBlue & 0xFF) << 0);
    }

    public Color2(final int rgb, final boolean hasalpha) {
        if (hasalpha) {
            value = rgb;
        } else {
            value = (0xFF << 24) | (rgb & 0x00FFFFFF);
        }
    }

    public final int getRed() {
        return (value >> 16) & 0xFF;
    }

    public final int getGreen() {
        return (value >> 8) & 0xFF;
    }

    public final int getBlue() {
        return (value >> 0) & 0xFF;
    }

    public final int getValue() {
        return value;
    }
}
