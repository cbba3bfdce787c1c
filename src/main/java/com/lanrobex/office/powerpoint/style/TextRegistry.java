/*
 * Registry for character-level properties keyed 2001–2011. It registers its class with the shared
 * type table under base 2000. When the class loads it maps each key to an accepted value class and
 * stores a default, and accepts checks values against that map. typeMap is declared before
 * INSTANCE, so it exists before INSTANCE is built.
 */
package com.lanrobex.office.powerpoint.style;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.CharacterAttributes;

public class TextRegistry extends RecordFactory {
    // property key -> class of the values accepted for it
    private final static SparseArray typeMap = new SparseArray();
    public final static TextRegistry INSTANCE = new TextRegistry();
    public final static CharacterAttributes PROPERTY_CODEC = new CharacterAttributes(TextRegistry.INSTANCE);

    static {
        PropertyTypeTable.getInstance().register(TextRegistry.class, 2000);
        typeMap.append(2001, IndexValue.class);
        typeMap.append(2002, BooleanProperty.class);
        typeMap.append(2003, BooleanProperty.class);
        typeMap.append(2004, Width.class);
        typeMap.append(2005, Width.class);
        typeMap.append(2006, Width.class);
        typeMap.append(2007, Width.class);
        typeMap.append(2008, Width.class);
        typeMap.append(2009, Width.class);
        typeMap.append(2010, Width.class);
        typeMap.append(2011, Width.class);
        // Key 2001 gets a new IndexValue(0). ShapeRegistry uses the shared IndexValue.ZERO for its
        // index default instead.
        INSTANCE.setDefault(2001, new IndexValue(0));
        INSTANCE.setDefault(2002, BooleanProperty.DEFAULT);
        INSTANCE.setDefault(2003, BooleanProperty.DEFAULT);
        // ZERO_EMUS_SHARED is a different object from the ZERO_EMUS that Width.of(2, 0) returns.
        // Width.matches treats the two as equal, but an == comparison such as the one in
        // ArrowStyle.matches does not.
        INSTANCE.setDefault(2004, Width.ZERO_EMUS_SHARED);
        INSTANCE.setDefault(2005, Width.ZERO_EMUS_SHARED);
        INSTANCE.setDefault(2006, Width.ZERO_EMUS_SHARED);
        INSTANCE.setDefault(2007, Width.ZERO_EMUS_SHARED);
        INSTANCE.setDefault(2008, Width.ZERO_EMUS_SHARED);
        INSTANCE.setDefault(2009, Width.ZERO_EMUS_SHARED);
        INSTANCE.setDefault(2010, Width.ZERO_EMUS_SHARED);
        INSTANCE.setDefault(2011, Width.ZERO_EMUS_SHARED);
    }

    @Override
    public final boolean accepts(int key, StyleValue value) {
        // An unmapped key or a null value returns false.
        Class cls = (Class) typeMap.get(key);
        return cls != null && cls.isInstance(value);
    }
}
