/*
 * Wraps a single float as a Property, with a shared ZERO instance and a factory that maps values
 * close to zero onto it; equality compares the stored floats exactly.
 */
package com.lanrobex.office.powerpoint.properties;

public class FloatProperty implements Property {

    private static final long serialVersionUID = -8220922912713399601L;

    public static final FloatProperty ZERO = new FloatProperty(0f);

    private float value;

    public FloatProperty(float value) {
        setValue(value);
    }

    public static FloatProperty create(float value) {
        // Any value within 0.00001 of zero, such as 0.000005f or -0.00001f, returns the shared
        // ZERO instead of a new object.
        if (-0.00001f <= value && value <= 0.00001f)
            return ZERO;
        return new FloatProperty(value);
    }

    public boolean equals(Property tp) {
        if (tp instanceof FloatProperty) {
            if (this.getValue() == ((FloatProperty) tp).getValue()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String toString() {
        return "Float(" + value + ")";
    }

}
