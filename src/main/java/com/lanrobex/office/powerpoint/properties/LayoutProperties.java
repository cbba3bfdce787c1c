/*
 * Holds layout settings with a single allowed id, 3101, whose value must be a ContainerProperty. A
 * shared DEFAULT instance holds a container built from ManualLayoutProperties.DEFAULT.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class LayoutProperties extends HashMapElementProperties {
    private static final long serialVersionUID = -6798953293092206737L;

    private static final SparseArray<Class<? extends Property>> ValidPropertyTypes;

    public static final int ManualLayout = 3101;

    static {
        ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
        // Names are registered from ManualLayoutProperties with base 3000, not from this class.
        PropertyNames.getInstance().addFromClass(ManualLayoutProperties.class, 3000);

        ValidPropertyTypes.append(ManualLayout, ContainerProperty.class);
    }

    /**
     * DEFAULT is declared after the first static block, so the table already holds id 3101 when
     * the second block's setProperty checks against it.
     */
    public static final LayoutProperties DEFAULT = new LayoutProperties();

    static {
        DEFAULT.setProperty(ManualLayout, ContainerProperty.create(ManualLayoutProperties.DEFAULT));
    }

    @Override
    public boolean isValidProperty(int name, Property value) {
        Class<?> expectedProperty = ValidPropertyTypes.get(name);
        if (expectedProperty != null && expectedProperty.isInstance(value))
            return true;
        else
            return false;
    }

}
