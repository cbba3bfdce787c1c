/*
 * Reads line and geometry values from a LineStyle by numeric id, walking a chain of parent getters
 * when the source lacks an id. A static getter over LineStyle.DEFAULT is each new getter's initial
 * parent, so the chain ends at the defaults unless setParent changes it. Typed getters cast and
 * unwrap the value found; getGeometry and getTextBody return null when no getter in the chain
 * holds the id.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.Geometry;
import com.lanrobex.office.powerpoint.style.GradientOffset;
import com.lanrobex.office.powerpoint.style.LineStyle;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.LineCapStyle;
import com.lanrobex.office.powerpoint.styles.values.LineJoinStyle;

public final class ShapeGetter
{
    /**
     * While this instance is being constructed, DEFAULT_GETTER is still null, so its own parent is
     * null and the chain stops there instead of pointing back at itself.
     */
    private static final ShapeGetter DEFAULT_GETTER = new ShapeGetter(LineStyle.DEFAULT);

    private ShapeGetter parent;
    private LineStyle source;

    public ShapeGetter(LineStyle source)
    {
        this.source = source;
        // The parent starts as a getter over LineStyle.DEFAULT, so lookups fall back to it until
        // setParent replaces it. Passing null to setParent ends the chain at this getter.
        this.parent = DEFAULT_GETTER;
    }

    public final void setParent(ShapeGetter parent)
    {
        this.parent = parent;
    }

    /**
     * Returns this rather than null at the end of the chain, so the result is never null.
     */
    public final ShapeGetter getParent()
    {
        if (parent != null)
            return parent;
        else
            return this;
    }

    /**
     * Recurses one parent at a time until a value is found or a getter with a null parent is
     * reached.
     */
    private PropertyValue lookup(int idx)
    {
        PropertyValue p, d;
        p = source.lookup(idx);
        if (p == null && parent != null)
        {
            d = parent.lookup(idx);
            p = d;
        }

        return p;
    }

    public final int getCount()
    {
        Width p = (Width) lookup(1801);
        // Uses checkArgument, so a wrong type throws IllegalArgumentException rather than the
        // IllegalStateException of the checkState getters elsewhere in this package.
        com.google.common.base.Preconditions.checkArgument(p.getType() == 2);
        return p.getValue();
    }

    public final Geometry getGeometry()
    {
        return (Geometry) lookup(1803);
    }

    public final BaseProperty getTextBody()
    {
        return (BaseProperty) lookup(1804);
    }

    public final LineJoinStyle getFillStyle()
    {
        EnumValue2 p = (EnumValue2) lookup(1811);
        return (LineJoinStyle) p.getValue();
    }

    public final int getRotation()
    {
        GradientOffset p = (GradientOffset) lookup(1812);
        return p.getValue();
    }

    public final LineCapStyle getLineStyle()
    {
        EnumValue2 p = (EnumValue2) lookup(1813);
        return (LineCapStyle) p.getValue();
    }
}
