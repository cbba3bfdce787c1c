/*
 * Registry for shape and text-body properties keyed 1901–1921. It registers its class with the
 * shared type table under base 1900. A class-load-time block maps each key to the value class it
 * accepts and stores a default for each key. accepts allows a value only when its key is mapped
 * and the value is an instance of the mapped class. PROPERTY_CODEC is built from INSTANCE, so
 * INSTANCE must be created first, which field order ensures.
 */
package com.lanrobex.office.powerpoint.style;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ParagraphAttributes;
import com.lanrobex.office.powerpoint.styles.values.AnchorPoint;
import com.lanrobex.office.powerpoint.styles.values.ResizeMode;
import com.lanrobex.office.powerpoint.styles.values.TextDirection;
import com.lanrobex.office.powerpoint.styles.values.TextOverflow;

public class ShapeRegistry extends RecordFactory {
    public final static ShapeRegistry INSTANCE = new ShapeRegistry();
    public final static ParagraphAttributes PROPERTY_CODEC = new ParagraphAttributes(ShapeRegistry.INSTANCE);
    // property key -> class of the values accepted for it
    private final static SparseArray typeMap = new SparseArray();

    static {
        // The static block runs after INSTANCE, PROPERTY_CODEC and typeMap are initialised in
        // textual order. The registration and the defaults below therefore see a fully built
        // INSTANCE.
        PropertyTypeTable.getInstance().register(ShapeRegistry.class, 1900);
        // Keys are appended in increasing order, which lets SparseArray.append add each one at the
        // end.
        typeMap.append(1901, IndexValue.class);
        typeMap.append(1902, BooleanProperty.class);
        typeMap.append(1903, EnumValue2.class);
        typeMap.append(1904, EnumValue2.class);
        typeMap.append(1905, EnumValue2.class);
        typeMap.append(1906, BooleanProperty.class);
        typeMap.append(1907, Width.class);
        typeMap.append(1908, Width.class);
        typeMap.append(1909, Width.class);
        typeMap.append(1910, Width.class);
        typeMap.append(1911, IntegerValue.class);
        typeMap.append(1912, Width.class);
        typeMap.append(1913, BooleanProperty.class);
        typeMap.append(1914, BooleanProperty.class);
        typeMap.append(1915, EnumValue2.class);
        typeMap.append(1916, BooleanProperty.class);
        typeMap.append(1917, BooleanProperty.class);
        typeMap.append(1918, BooleanProperty.class);
        typeMap.append(1919, EnumValue2.class);
        typeMap.append(1920, GradientOffset.class);
        typeMap.append(1921, GradientOffset.class);

        INSTANCE.setDefault(1901, IndexValue.ZERO);
        INSTANCE.setDefault(1902, BooleanProperty.DEFAULT);
        INSTANCE.setDefault(1903, EnumValue2.of(TextOverflow.Overflow));
        INSTANCE.setDefault(1904, EnumValue2.of(TextOverflow.Overflow));
        INSTANCE.setDefault(1905, EnumValue2.of(TextDirection.Horizontal));
        INSTANCE.setDefault(1906, BooleanProperty.FALSE);
        // Type 2 means EMUs. 91440 EMUs is 0.1 inch and 45720 is 0.05 inch, at 914400 EMUs per
        // inch.
        INSTANCE.setDefault(1907, Width.of(2, 91440));
        INSTANCE.setDefault(1908, Width.of(2, 45720));
        INSTANCE.setDefault(1909, Width.of(2, 91440));
        INSTANCE.setDefault(1910, Width.of(2, 45720));
        INSTANCE.setDefault(1911, IntegerValue.valueOf(1));
        // Width.of turns a zero EMU width into the shared Width.ZERO_EMUS instance.
        INSTANCE.setDefault(1912, Width.of(2, 0));
        INSTANCE.setDefault(1913, BooleanProperty.DEFAULT);
        INSTANCE.setDefault(1914, BooleanProperty.DEFAULT);
        INSTANCE.setDefault(1915, EnumValue2.of(AnchorPoint.TOP_LEFT));
        INSTANCE.setDefault(1916, BooleanProperty.DEFAULT);
        INSTANCE.setDefault(1917, BooleanProperty.DEFAULT);
        INSTANCE.setDefault(1918, BooleanProperty.DEFAULT);
        INSTANCE.setDefault(1919, EnumValue2.of(ResizeMode.ShapeFix));
        INSTANCE.setDefault(1920, GradientOffset.Zero);
        INSTANCE.setDefault(1921, GradientOffset.Zero);
    }

    @Override
    public final boolean accepts(int key, StyleValue value) {
        // An unmapped key gives null, so the method returns false. A null value also returns
        // false, because isInstance(null) is false.
        Class cls = (Class) typeMap.get(key);
        return cls != null && cls.isInstance(value);
    }
}
