/*
 * Gives typed access to paragraph properties by numeric id over an abstract lookup that subclasses
 * implement; ParagraphGetter adds level inheritance. Each getter casts the value to the class its
 * id requires and unwraps it, so a null lookup makes most getters throw NullPointerException.
 * getRawLevel, getBullet and getTabStops return even then: the first returns 0, the other two
 * null. Margins and the indent must be Width values of type 2, checked with Guava's checkState.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.Bullet;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.IntValue;
import com.lanrobex.office.powerpoint.style.PropertyList;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.StringValue;
import com.lanrobex.office.powerpoint.style.TabStopList;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.ParagraphAlignment;

public abstract class ParagraphGetterBase
{
    protected abstract PropertyValue lookup(int propertyId);

    public final int getLeftMargin()
    {
        Width p = (Width) lookup(201);
        // The margin must be a Width of type 2, as must the right margin and the indent.
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final int getRightMargin()
    {
        Width p = (Width) lookup(202);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    /**
     * A missing level reads as 0. The value may be negative; ParagraphGetter clamps it to 0 when
     * it picks a level.
     */
    public final int getRawLevel()
    {
        IntValue p = (IntValue) lookup(203);
        return p == null ? 0 : p.getValue();
    }

    public final int getIndent()
    {
        Width p = (Width) lookup(204);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final ParagraphAlignment getAlignment()
    {
        EnumValue2 p = (EnumValue2) lookup(205);
        // Id 205 must hold an enum of class ParagraphAlignment, or the cast fails.
        return (ParagraphAlignment) p.getValue();
    }

    public final boolean isRightToLeft()
    {
        BooleanProperty p = (BooleanProperty) lookup(207);
        return p.getValue();
    }

    /**
     * Each Type/Value pair splits one Width, both read from the same id.
     */
    public final int getLineSpacingType()
    {
        // The type is not checked here, unlike the margins; it is returned so the caller can tell
        // how to read the paired value.
        Width p = (Width) lookup(212);
        return p.getType();
    }

    public final int getLineSpacingValue()
    {
        Width p = (Width) lookup(212);
        return p.getValue();
    }

    public final int getSpaceBeforeType()
    {
        Width p = (Width) lookup(213);
        return p.getType();
    }

    public final int getSpaceBeforeValue()
    {
        Width p = (Width) lookup(213);
        return p.getValue();
    }

    public final int getSpaceAfterType()
    {
        Width p = (Width) lookup(214);
        return p.getType();
    }

    public final int getSpaceAfterValue()
    {
        Width p = (Width) lookup(214);
        return p.getValue();
    }

    /**
     * True when the colour at id 215 is auto. getBulletColor converts that same colour to ARGB
     * through the colour scheme.
     */
    public final boolean isBulletColorAuto()
    {
        Color2 p = (Color2) lookup(215);
        return p.isAuto();
    }

    public final int getBulletColor(ColorScheme colorScheme)
    {
        Color2 p = (Color2) lookup(215);
        return p.toArgb(colorScheme);
    }

    /**
     * Reports whether the property list at id 217 is set; getBulletFontName reads the same list,
     * and ParagraphGetter.applyTo chooses between the two.
     */
    public final boolean hasCustomBullet()
    {
        PropertyValue2 bullet = (PropertyValue2) lookup(217);
        return ((PropertyList) bullet.getValue()).isSet();
    }

    public final String getBulletFontName()
    {
        PropertyValue2 value = (PropertyValue2) lookup(217);

        // Entry 1701 of the list is the same font-name sub-id that SpanPropertiesGetterBase reads
        // for span fonts; a missing entry yields null.
        StringValue v = (StringValue) ((PropertyList) value.getValue()).lookup(1701);
        if (v != null)
            return v.getValue();
        else
            return null;
    }

    public final Bullet getBullet()
    {
        return (Bullet) lookup(218);
    }

    public final TabStopList getTabStops()
    {
        // Returns null when neither this getter nor any source it falls back to supplies id 219.
        return (TabStopList) lookup(219);
    }
}
