package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.google.common.base.Preconditions;

/**
 * Repository of mapping between property ID-number and its name
 */
public class PropertyNames {

    private static final PropertyNames instance = new PropertyNames();
    /**
     * One table serves every properties class, so ids must be unique across all of them.
     */
    private SparseArray<String> names = new SparseArray<>();

    private PropertyNames() {
    }

    public static PropertyNames getInstance() {
        return instance;
    }

    /**
     * Add name of property to properties list
     * @param propName  the property ID
     * @param name  the property Name
     */
    public void addField(int propName, String name) {
        // Registering the same id a second time throws IllegalStateException; the first name is
        // never overwritten.
        Preconditions.checkState(names.get(propName) == null);
        names.put(propName, name);
    }

    public void addField(Field field) {
        addField(field, 0);
    }
    
    public void addField(Field field, int exceptedMin) {
        Class<?> c = field.getType();
        // The modifiers must be exactly public static final. A constant with any extra modifier is
        // skipped, as is any field that is not an int.
        if (c.isPrimitive() && c.equals(int.class) && field.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL)) {
            try {
                // A null receiver is accepted because the field is static. Reflection failures are
                // swallowed, and the field then gets no name.
                int value = field.getInt(null);
                // Values below exceptedMin are skipped. For example, with a minimum of 2200 a
                // constant of 100 is not registered.
                if(value >= exceptedMin) {
                    String name = field.getName();

                    addField(value, name);
                }
            } catch (IllegalArgumentException | IllegalAccessException ignored) {
            }
        }
    }

    public void addFromClass(Class<?> clazz) {
        addFromClass(clazz, 0);
    }
    
    /**
     * Add all properties from the class to the propertyNames
     *
     * @param clazz class, that contains property IDs
     */
    public void addFromClass(Class<?> clazz, int exceptedMin) {

        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            addField(field, exceptedMin);
        }
    }

    public String propertyName(int prop) {
        return names.get(prop);
    }

}
