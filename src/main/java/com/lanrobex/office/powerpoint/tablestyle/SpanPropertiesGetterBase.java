/*
 * Typed getters for character-run formatting, each reading a numbered property through the
 * abstract findProperty. measure turns the fill under id 107 into a color int for a paragraph.
 * measureWithFallback does the same for id 112, deferring to measure when that fill is inherited
 * or auto. Font names come from bullet properties wrapped under ids 126 to 129.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.common.util.debug.Debug;
import com.lanrobex.office.powerpoint.properties.types.ArrowType;
import com.lanrobex.office.powerpoint.properties.types.CapsMode;
import com.lanrobex.office.powerpoint.properties.types.EmphasisStyle;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.BulletProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.text.ParagraphProperties;

public abstract class SpanPropertiesGetterBase
{
    /**
     * Reads a WidthValue and asserts it is of type 3 before returning its value. It is used for
     * font size and, in toString, for id 117.
     */
    private int getIntProperty(int propertyId)
    {
        WidthValue v = (WidthValue) findProperty(propertyId);
        Debug.assertTrue(v.getType() == 3);
        return v.getValue();
    }

    private boolean getBoolProperty(int propertyID)
    {
        BoolValue boolValue = (BoolValue) findProperty(propertyID);
        // Compares with BoolValue.TRUE by equalTo, so the result is true only for a value equal to
        // that constant.
        return boolValue.equalTo(BoolValue.TRUE);
    }

    /**
     * Returns null when the id has no entry or the wrapper holds nothing. Otherwise the name is
     * the string under id 1701 of the wrapped bullet property, or null if that string is absent.
     */
    private String getStringProperty(int propertyID)
    {
        ValueWrapper valueWrapper = (ValueWrapper) findProperty(propertyID);
        if (valueWrapper != null && valueWrapper.getValue() != null)
        {
            BulletProperty bulletProperty = (BulletProperty) valueWrapper.getValue();
            StringValue v = (StringValue) bulletProperty.getProperty(1701);
            return v == null ? null : v.getValue();
        }
        else
        {
            return null;
        }
    }

    /**
     * A null fill becomes black and a fill referencing a color resolves that color. Any other kind
     * of fill resolves to opaque black.
     */
    public final int measure(ParagraphProperties paragraph, ColorValue colorValue)
    {
        Fill fill = (Fill) findProperty(107);
        if (fill.equalTo(NullProperty.getInstance()))
        {
            return ColorValue.black.resolve(paragraph);
        }
        else if (ObjectRef.class.isInstance(fill))
        {
            ColorValue cv = ((ObjectRef) fill).getValue();
            // An auto color is rejected here with IllegalStateException. measureWithFallback
            // handles auto on its own fill by calling measure instead.
            if (cv.equalTo(ColorValue.autoValue))
            {
                throw new IllegalStateException();
            }
            else if (cv.equalTo(ColorValue.styleColor))
            {
                // The style color placeholder is replaced by the caller's colorValue, which
                // ParagraphPropertiesGetter passes as opaque black.
                return colorValue.resolve(paragraph);
            }
            else
            {

                return cv.resolve(paragraph);
            }
        }
        else
        {
            return ColorValue.opaqueBlack.resolve(paragraph);
        }
    }

    protected abstract Property findProperty(int id);

    /**
     * The inherited check runs before the null and reference tests, so an inherited id 112 fill
     * takes the id 107 result from measure.
     */
    public final int measureWithFallback(ParagraphProperties paragraph, ColorValue colorValue)
    {
        Fill fill = (Fill) findProperty(112);
        if (fill.isInherited())
        {
            return this.measure(paragraph, colorValue);
        }
        else if (fill.equalTo(NullProperty.getInstance()))
        {
            return ColorValue.black.resolve(paragraph);

        }
        else if (ObjectRef.class.isInstance(fill))
        {
            ColorValue colorValue1 = ((ObjectRef) fill).getValue();
            // Here auto is allowed and falls back to the id 107 fill through measure, unlike in
            // measure itself.
            if (colorValue1.equalTo(ColorValue.autoValue))
            {
                return this.measure(paragraph, colorValue);
            }
            else if (colorValue1.equalTo(ColorValue.styleColor))
            {
                return colorValue.resolve(paragraph);
            }
            else
            {
                return colorValue1.resolve(paragraph);
            }
        }
        else
        {
            return ColorValue.opaqueBlack.resolve(paragraph);
        }
    }

    public final int getFontSize2()
    {
        return this.getIntProperty(104);
    }

    public final boolean isBold2()
    {
        return this.getBoolProperty(105);
    }

    public final boolean isItalic2()
    {
        return this.getBoolProperty(106);
    }

    public final EmphasisStyle getUnderlineType2()
    {
        EnumProperty property = (EnumProperty) this.findProperty(110);
        return (EmphasisStyle) property.getValue();
    }

    public final ArrowType getStrikeThroughType2()
    {
        EnumProperty property = (EnumProperty) this.findProperty(113);
        return (ArrowType) property.getValue();
    }

    public final CapsMode getCapsType2()
    {
        EnumProperty property = (EnumProperty) this.findProperty(116);
        return (CapsMode) property.getValue();
    }

    /**
     * Debug.verify checks that the baseline width is of type 1, unlike the type 2 and type 3
     * widths read elsewhere.
     */
    public final int getBaseline2()
    {
        WidthValue v = (WidthValue) this.findProperty(119);

        Debug.verify(v.getType() == 1);

        return v.getValue();
    }

    public final String getLatinFontName2()
    {
        return this.getStringProperty(126);
    }

    public final String getEastAsianFontName2()
    {
        return this.getStringProperty(127);
    }

    /**
     * Reads ids 104 to 129 through the private helpers and getters. These include ids 117 and 118
     * and the font names under ids 128 and 129, which have no public getter.
     */
    @Override
    public String toString()
    {
        return new StringBuilder("SpanPropertiesGetterBase [getFontSize()=")
                .append(getIntProperty(104)).append(", isBold()=").append(getBoolProperty(105))
                .append(", isItalic()=").append(getBoolProperty(106)).append(", getUnderlineType()=")
                .append(getUnderlineType2()).append(", getStrikeThroughType()=")
                .append(getStrikeThroughType2()).append(", getCapsType()=").append(getCapsType2())
                .append(", getCharacterSpacing()=").append(getIntProperty(117))
                .append(", isNormalizeHeights()=").append(getBoolProperty(118))
                .append(", getBaseline()=").append(getBaseline2()).append(", getLatinFontName()=")
                .append(getStringProperty(126)).append(", getEastAsianFontName()=")
                .append(getStringProperty(127)).append(", getComplexScriptFontName()=")
                .append(getStringProperty(128)).append(", getSymbolFontName()=")
                .append(getStringProperty(129)).append("]").toString();
    }

}
