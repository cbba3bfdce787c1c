package com.lanrobex.office.common.util;

import java.io.Serializable;

/**
 * A simple <code>float</code> precision class that defines a rectangle with left, top, right, and bottom coordinates.
 *
 */
public final class FloatRect extends FloatRectBase implements Serializable
{

    /**
     * Creates a rectangle.
     *
     * @param left   The left coordinate of the rectangle.
     * @param top    The top coordinate of the rectangle.
     * @param right  The right coordinate of the rectangle.
     * @param bottom The bottom coordinate of the rectangle.
     */
    public FloatRect(final float left, final float top, final float right, final float bottom)
    {
        // The fields come from FloatRectBase. Coordinates are stored as given, with no check that
        // left <= right or top <= bottom.
        super();
        double d = left;
        double d1 = top;
        double d2 = right;
        double d3 = bottom;

        // Widening to double and narrowing back to float returns the same values.
        this.left = (float) d;
        this.top = (float) d1;
        this.right = (float) d2;
        this.bottom = (float) d3;
    }
}
