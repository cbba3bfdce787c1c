/*
 * Wraps one int as a Property whose value is fixed at construction. Equality is by value, and a
 * factory reuses a shared ZERO.
 */
package com.lanrobex.office.powerpoint.properties;

public class IntProperty implements Property {

    private static final long serialVersionUID = 1296675675981097084L;
    
    public static final IntProperty ZERO = new IntProperty(0);

    private int value;

    public IntProperty(int value) {
        this.value = value;
    }

    public static IntProperty create(final int value) {
        // Only exactly 0 maps to ZERO; every other value, negatives included, gets a new instance.
        if (value == 0) {
            return ZERO;
        }
        return new IntProperty(value);
    }

    public boolean equals(Property tp) {
        if (tp instanceof IntProperty) {
            if (this.value == ((IntProperty) tp).value) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int getValue() {
        return this.value;
    }

    public String toString() {
        return "I(" + value + ")";
    }

}
