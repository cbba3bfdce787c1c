/*
 * Typed getters for paragraph formatting, each reading one numbered property through the abstract
 * findProperty and casting it to the expected value type. Subclasses decide where lookups go, so
 * every getter sees whatever fallback chain the subclass provides. Only getLevel, getTabStopList
 * and getLineBreaks accept a missing entry. The others use the looked-up result directly.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.common.util.debug.Debug;
import com.lanrobex.office.powerpoint.properties.types.BulletFormat;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.BulletProperty;
import com.lanrobex.office.powerpoint.properties.BulletType;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.LineBreakProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.text.ParagraphProperties;

public abstract class ParagraphPropertiesGetterBase
{
    /**
     * Resolves the color value with id 215 against the given paragraph to an int.
     */
    public final int getTabWidth(ParagraphProperties paragraph)
    {
        ColorValue colorValue = (ColorValue) this.findProperty(215);
        return colorValue.resolve(paragraph);
    }

    protected abstract Property findProperty(int id);

    public final int getLeftMargin()
    {
        final WidthValue v = (WidthValue) findProperty(201);
        Debug.verify(v.getType() == 2);
        return v.getValue();
    }

    public final int getFirstLine()
    {
        final WidthValue v = (WidthValue) this.findProperty(202);
        Debug.verify(v.getType() == 2);
        return v.getValue();
    }

    /**
     * A missing level entry counts as level 0.
     */
    public final int getLevel()
    {
        final IntValue property = (IntValue) this.findProperty(203);
        return property == null ? 0 : property.getValue();
    }

    public final int getHangingIndent()
    {
        final WidthValue v = (WidthValue) this.findProperty(204);
        Debug.verify(v.getType() == 2);
        return v.getValue();
    }

    public final BulletFormat getBulletFormat()
    {
        final EnumProperty property = (EnumProperty) this.findProperty(205);
        return (BulletFormat) property.getValue();
    }

    public final boolean isBulletOn()
    {
        final BoolValue property = (BoolValue) this.findProperty(207);
        return property.getValue();
    }

    /**
     * For ids 212, 213 and 214 alike, the Value getters return the WidthValue's type and the Unit
     * getters return its value.
     */
    public final int getSpaceBeforeValue()
    {
        final WidthValue v = (WidthValue) this.findProperty(212);
        return v.getType();
    }

    public final int getSpaceBeforeUnit()
    {
        final WidthValue v = (WidthValue) this.findProperty(212);
        return v.getValue();
    }

    public final int getSpaceAfterValue()
    {
        final WidthValue v = (WidthValue) this.findProperty(213);
        return v.getType();
    }

    public final int getSpaceAfterUnit()
    {
        final WidthValue v = (WidthValue) this.findProperty(213);
        return v.getValue();
    }

    public final int getLineSpacingValue()
    {
        final WidthValue v = (WidthValue) this.findProperty(214);
        return v.getType();
    }

    public final int getLineSpacingUnit()
    {
        final WidthValue v = (WidthValue) this.findProperty(214);
        return v.getValue();
    }

    /**
     * True when the color value with id 215 is auto. ParagraphPropertiesGetter uses this to choose
     * between the span fill color and the id 215 color.
     */
    public final boolean hasTabStops()
    {
        ColorValue colorValue = (ColorValue) this.findProperty(215);
        return colorValue.isAuto();
    }

    /**
     * Id 217 holds a wrapped BulletProperty, which is read both here and in getBulletText.
     */
    public final boolean hasCustomBullet()
    {
        ValueWrapper valueWrapper = (ValueWrapper) this.findProperty(217);
        BulletProperty bulletProperty = (BulletProperty) valueWrapper.getValue();
        return bulletProperty.isCustom();
    }

    /**
     * The text is the string under id 1701 of that bullet property, or null when the bullet sets
     * none.
     */
    public final String getBulletText()
    {
        ValueWrapper valueWrapper = (ValueWrapper) this.findProperty(217);
        BulletProperty bulletProperty = (BulletProperty) valueWrapper.getValue();
        StringValue stringValue = (StringValue) bulletProperty.getProperty(1701);
        return stringValue != null ? stringValue.getValue() : null;
    }

    public final BulletType getTabStopList()
    {
        return (BulletType) this.findProperty(218);
    }

    public final LineBreakProperty getLineBreaks()
    {
        return (LineBreakProperty) this.findProperty(219);
    }
}
