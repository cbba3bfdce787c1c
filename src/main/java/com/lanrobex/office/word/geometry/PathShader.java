/*
 * Maps a path's fill mode to an Android color filter that lightens or darkens its colors, reached
 * through the singleton INSTANCE. Each call builds a fresh ColorMatrix and ColorMatrixColorFilter.
 * Any mode other than the four shaded ones yields null, so callers draw those paths unfiltered.
 */
package com.lanrobex.office.word.geometry;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import javax.annotation.Nullable;

public final class PathShader {
    public static final PathShader INSTANCE = new PathShader();

    private PathShader() {
    }

    public @Nullable ColorFilter getPathFillFilter(CommonPath.Fill fill) {
        switch (fill) {
            case Lighten:
                // Each row gives one channel as scale times channel plus offset, and the last row
                // keeps alpha as it is. Scale 0.6 with offset 102 pulls colors toward white: black
                // 0 becomes 102, and white stays 0.6 × 255 + 102 = 255.
                float[] mELighten = new float[]{
                        0.6f, 0, 0, 0, 102f,
                        0, 0.6f, 0, 0, 102f,
                        0, 0, 0.6f, 0, 102f,
                        0, 0, 0, 1f, 0f,
                };
                ColorMatrix cmLighten = new ColorMatrix(mELighten);
                return new ColorMatrixColorFilter(cmLighten);

            case LightenLess:
                // A milder lightening: black becomes 51, and white stays 0.8 × 255 + 51 = 255.
                float[] mELightenLess = new float[]{
                        0.8f, 0, 0, 0, 51f,
                        0, 0.8f, 0, 0, 51f,
                        0, 0, 0.8f, 0, 51f,
                        0, 0, 0, 1f, 0f,
                };
                ColorMatrix cmLightenLess = new ColorMatrix(mELightenLess);
                return new ColorMatrixColorFilter(cmLightenLess);

            case Darken:
                // With no offset this only scales: white 255 becomes 153 and black stays 0, while
                // DarkenLess gives 204 for white.
                float[] mEDarken = new float[]{
                        0.6f, 0, 0, 0, 0f,
                        0, 0.6f, 0, 0, 0f,
                        0, 0, 0.6f, 0, 0f,
                        0, 0, 0, 1f, 0f,
                };
                ColorMatrix cmDarken = new ColorMatrix(mEDarken);
                return new ColorMatrixColorFilter(cmDarken);

            case DarkenLess:
                float[] mEDarkenLess = new float[]{
                        0.8f, 0, 0, 0, 0f,
                        0, 0.8f, 0, 0, 0f,
                        0, 0, 0.8f, 0, 0f,
                        0, 0, 0, 1f, 0f,
                };
                ColorMatrix cmDarkenLess = new ColorMatrix(mEDarkenLess);
                return new ColorMatrixColorFilter(cmDarkenLess);

            default:
                return null;
        }
    }
}
