/*
 * Models a line dash pattern as the int array returned by getDashStopList. A set of shared
 * predefined patterns is written as anonymous subclasses, and a Custom subclass holds any array.
 * Equality looks only at the arrays, so a Custom with the same contents as a predefined pattern
 * equals it. clone maps each predefined pattern back to its shared instance by runtime class,
 * while Custom copies its array.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.properties.Property;

import java.util.Arrays;

public abstract class LineDashProperty extends Property {
    private static final long serialVersionUID = -3268615249712513425L;

    /**
     * The predefined constants build a new array on each call, so a caller can change the returned
     * array without affecting the constant; NONE returns null.
     */
    public abstract int[] getDashStopList();

    @Override
    public boolean equals(Property property) {
        if (property instanceof LineDashProperty) {
            LineDashProperty that = (LineDashProperty) property;
            int[] first = this.getDashStopList();
            int[] second = that.getDashStopList();
            // Arrays.equals treats two null arrays as equal and null against non-null as unequal,
            // so NONE equals only a property with a null list, such as a Custom built with null.
            if (Arrays.equals(first, second)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public LineDashProperty clone() throws CloneNotSupportedException {
        // Each anonymous constant has its own class, so each test matches just that constant, and
        // the shared constant is returned instead of a copy.
        if (DASH.getClass().isInstance(this)) {
            return DASH;
        } else if (DASH_DOT.getClass().isInstance(this)) {
            return DASH_DOT;
        } else if (DOT.getClass().isInstance(this)) {
            return DOT;
        } else if (LARGE_DASH.getClass().isInstance(this)) {
            return LARGE_DASH;
        } else if (LARGE_DASH_DOT.getClass().isInstance(this)) {
            return LARGE_DASH_DOT;
        } else if (LARGE_DASH_DOT_DOT.getClass().isInstance(this)) {
            return LARGE_DASH_DOT_DOT;
        } else if (SOLID.getClass().isInstance(this)) {
            return SOLID;
        } else if (SYSTEM_DASH.getClass().isInstance(this)) {
            return SYSTEM_DASH;
        } else if (SYSTEM_DASH_DOT.getClass().isInstance(this)) {
            return SYSTEM_DASH_DOT;
        } else if (SYSTEM_DASH_DOT_DOT.getClass().isInstance(this)) {
            return SYSTEM_DASH_DOT_DOT;
        } else if (SYSTEM_DOT.getClass().isInstance(this)) {
            return SYSTEM_DOT;
        }

        // An instance that matches none of the classes above, including NONE itself, clones to
        // NONE.
        return NONE;
    }

    @Override
    public String toString() {
        // A null list prints as null, which is what Arrays.toString gives for a null array.
        return "LineDashProperty [getDashStopList()=" + Arrays.toString(getDashStopList()) + "]";
    }

    /**
     * Keeps the caller's array by reference: neither the constructor nor getDashStopList copies
     * it, so changing that array changes this property.
     */
    public static class Custom extends LineDashProperty {
        private int[] dashDot;

        public Custom(int[] dashDot) {
            this.dashDot = dashDot;
        }

        @Override
        public int[] getDashStopList() {
            return dashDot;
        }

        @Override
        public Custom clone() throws CloneNotSupportedException {
            // Copies element by element so the clone owns its own array; null stays null, and an
            // empty array gives a new empty array.
            int[] data = null;
            if (dashDot == null) {
                data = null;
            } else if (dashDot != null && dashDot.length == 0) {
                data = new int[0];
            } else {
                data = new int[dashDot.length];
                for (int i = 0; i < dashDot.length; i++) {
                    data[i] = dashDot[i];
                }
            }

            return new Custom(data);
        }
    }

    public static final LineDashProperty NONE = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return null;
        }
    };

    /**
     * The predefined constants differ only in their arrays: DASH gives {4, 3}, and LARGE_DASH
     * doubles the first entry to give {8, 3}.
     */
    public static final LineDashProperty DASH = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 4, 3 };
        }
    };

    public static final LineDashProperty DASH_DOT = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 4, 3, 1, 3 };
        }
    };

    public static final LineDashProperty DOT = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 1, 3 };
        }
    };

    public static final LineDashProperty LARGE_DASH = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 8, 3 };
        }
    };

    public static final LineDashProperty LARGE_DASH_DOT = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 8, 3, 1, 3 };
        }
    };

    public static final LineDashProperty LARGE_DASH_DOT_DOT = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 8, 3, 1, 3, 1, 3 };
        }
    };

    /**
     * SOLID has a one-element list, while NONE's list is null, so the two are not equal.
     */
    public static final LineDashProperty SOLID = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 1 };
        }
    };

    public static final LineDashProperty SYSTEM_DASH = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 3, 1 };
        }
    };

    public static final LineDashProperty SYSTEM_DASH_DOT = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 3, 1, 1, 1 };
        }
    };

    public static final LineDashProperty SYSTEM_DASH_DOT_DOT = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 3, 1, 1, 1, 1, 1 };
        }
    };

    public static final LineDashProperty SYSTEM_DOT = new LineDashProperty() {
        @Override
        public int[] getDashStopList() {
            return new int[] { 1, 1 };
        }
    };
}
