/*
 * Wraps one string as a Property value with no setter. It is compared by content and printed as
 * String(value).
 */
package com.lanrobex.office.powerpoint.properties;

/**
 * String Property
 */
public class StringProperty implements Property {

    private static final long serialVersionUID = -7534490139176086035L;

    public static final StringProperty EMPTY = new StringProperty("");

    private String value;

    public StringProperty(String str) {
        value = str;
    }

    /**
     * Returns the shared EMPTY for "", so empty values reuse one instance. Any other string, e.g.
     * "ab", gets a new object.
     */
    public static StringProperty create(String str) {
        if ("".equals(str)) {
            return EMPTY;
        } else {
            return new StringProperty(str);
        }
    }

    @Override
    public boolean equals(Property prop) {
        if (prop instanceof StringProperty) {
            // compareTo returns 0 exactly when both strings have the same characters, so this
            // compares content, not identity.
            if ((value.compareTo(((StringProperty) prop).value)) == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // For the value "ab" this builds "String(ab)".
        StringBuilder ret = new StringBuilder("String(");
        ret.append(value).append(")");
        return ret.toString();
    }
}
