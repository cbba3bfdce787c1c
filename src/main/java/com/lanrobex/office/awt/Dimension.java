/*
 * Mutable integer width-and-height pair that also answers the double-based Dimension2D calls.
 * Sizes given as doubles are rounded up to whole units, int sizes are stored as given, and
 * equality and hashing use both fields.
 */
package com.lanrobex.office.awt;

import java.io.Serializable;

public class Dimension extends Dimension2D implements Serializable {
    private static final long serialVersionUID = 4723952579491349524L;
	public int width;

    public int height;

    public Dimension() {
        this(0, 0);
    }

    public Dimension(Dimension d) {
        this(d.width, d.height);
    }

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public double getWidth() {
        return width;
    }

    @Override
    public double getHeight() {
        return height;
    }

    /**
     * Math.ceil rounds up, so 2.1 x 3.0 becomes 3 x 3, while negative fractions move toward zero.
     */
    @Override
    public void setSize(double width, double height) {
        this.width = (int) Math.ceil(width);
        this.height = (int) Math.ceil(height);
    }

    /**
     * The int arguments select the setSize(int, int) overload, so no rounding happens.
     */
    public void setSize(Dimension d) {
        setSize(d.width, d.height);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns a new object, so changing the copy leaves this one alone.
     */
    public Dimension getSize() {
        return new Dimension(width, height);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals = false;

        if (obj instanceof Dimension) {
            Dimension dim = (Dimension) obj;
            equals = (width == dim.width) && (height == dim.height);
        }
        return Boolean.parseBoolean(String.valueOf(equals));
    }

    /**
     * Cantor pairing of width and height. 3 x 4 gives sum 7, then 7 * 8 / 2 + 3 = 31, while 4 x 3
     * gives 32, so swapped sizes hash differently.
     */
    @Override
    public int hashCode() {
        int sum = width + height;
        return sum * (sum + 1) / 2 + width;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getName()).append("[width=")
                .append(width).append(",height=").append(height).append("]")
                .toString();
    }
}
