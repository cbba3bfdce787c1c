/*
 * Only a type table for ids 2101 to 2105. It has no shared instance and sets no defaults, so each
 * new set starts empty and accepts only values of the listed classes. Names come from the
 * BulletProperty constants at or above 2100.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public final class MediaProperties extends PropertySet {
    private static final SparseArray classes = new SparseArray();

    static {
        PropertyNameRegistry.getInstance().registerConstants(BulletProperty.class, 2100);
        classes.append(2101, EnumProperty.class);
        classes.append(2102, BoolValue.class);
        classes.append(2103, IntValue.class);
        classes.append(2104, EnumProperty.class);
        classes.append(2105, BoolValue.class);
    }

    @Override
    public final boolean isValidValue(int id, Property value) {
        Class<?> valueClass = (Class<?>) classes.get(id);
        return valueClass != null && valueClass.isInstance(value);
    }
}
