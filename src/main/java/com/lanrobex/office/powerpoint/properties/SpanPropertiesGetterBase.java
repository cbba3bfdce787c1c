/*
 * Gives typed access to character-level properties by numeric id over an abstract lookup, which
 * SpanGetter implements with its inheritance chain. Sizes must be Width values of type 3, checked
 * with checkArgument, and the baseline a Width of type 1; booleans are compared against
 * BooleanProperty.TRUE. resolveFillColor and resolveStrokeColor reduce fill and line entries to
 * ARGB through a ColorScheme, and the stroke can fall back to the fill. Font names come from entry
 * 1701 of a property list and may be null.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.style.PropertyList;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.SolidFill;
import com.lanrobex.office.powerpoint.style.StringValue;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.TextAutofitMode;
import com.lanrobex.office.powerpoint.styles.values.UnderlinePattern;
import com.lanrobex.office.powerpoint.styles.values.UnderlineStyle;

public abstract class SpanPropertiesGetterBase
{
    protected abstract PropertyValue lookup(int propertyId);

    /**
     * Throws IllegalArgumentException when the Width type is not 3, and NullPointerException when
     * lookup returns null.
     */
    private int getInt(int propertyId)
    {
        Width width = (Width) lookup(propertyId);
        com.google.common.base.Preconditions.checkArgument(width.getType() == 3);
        return width.getValue();
    }

    /**
     * The value is matched against TRUE rather than unwrapped, so anything that does not match
     * TRUE reads as false.
     */
    private boolean getBoolean(int propertyId)
    {
        PropertyValue p = lookup(propertyId);
        return ((BooleanProperty) p).matches(BooleanProperty.TRUE);
    }

    public final int getFontSize2()
    {
        return getInt(104);
    }

    public final boolean isBold2()
    {
        return getBoolean(105);
    }

    public final boolean isItalic2()
    {
        return getBoolean(106);
    }

    /**
     * Checks run in order: a NoLine entry gives transparent, a solid fill gives its colour, and
     * any other fill class gives black. Within a solid fill, the style-colour placeholder is
     * replaced by defaultColor, and an auto colour throws IllegalStateException.
     */
    public final int resolveFillColor(ColorScheme scheme, Color2 defaultColor)
    {
        BaseProperty p = (BaseProperty) lookup(107);
        if (p.matches(NoLine.instance()))
            return Color2.TRANSPARENT.toArgb(scheme);
        else if (p instanceof SolidFill)
        {
            Color2 c = ((SolidFill) p).getColor();
            if (c.matchesColor(Color2.AUTO))
                throw new IllegalStateException();
            else if (c.matchesColor(Color2.STYLE_COLOR))
                return defaultColor.toArgb(scheme);
            else
                return c.toArgb(scheme);
        }
        else
            return Color2.BLACK.toArgb(scheme);
    }

    public final UnderlinePattern getUnderlineType2()
    {
        EnumValue2 p = (EnumValue2) lookup(110);
        return (UnderlinePattern) p.getValue();
    }

    /**
     * Checks run in order: none, NoLine, solid fill, then any other class. A none entry, or a
     * solid fill with an auto colour, defers to resolveFillColor with the same default, so the
     * stroke takes the fill colour; NoLine gives transparent and other fill classes give black.
     * Example: a solid fill holding the style colour, with black as the default, returns black
     * through the scheme.
     */
    public final int resolveStrokeColor(ColorScheme scheme, Color2 defaultColor)
    {
        BaseProperty p = (BaseProperty) lookup(112);
        if (p.isNone())
            return resolveFillColor(scheme, defaultColor);
        else if (p.matches(NoLine.instance()))
            return Color2.TRANSPARENT.toArgb(scheme);
        else if (p instanceof SolidFill)
        {
            Color2 c = ((SolidFill) p).getColor();
            if (c.matchesColor(Color2.AUTO))
                return resolveFillColor(scheme, defaultColor);
            else if (c.matchesColor(Color2.STYLE_COLOR))
                return defaultColor.toArgb(scheme);
            else
                return c.toArgb(scheme);
        }
        else
            return Color2.BLACK.toArgb(scheme);
    }

    public final UnderlineStyle getStrikeThroughType2()
    {
        EnumValue2 strike = (EnumValue2) lookup(113);
        return (UnderlineStyle) strike.getValue();
    }

    public final TextAutofitMode getCapsType2()
    {
        EnumValue2 caps = (EnumValue2) lookup(116);
        return (TextAutofitMode) caps.getValue();
    }

    public final int getBaseline2()
    {
        Width p = (Width) lookup(119);

        // Unlike the sizes, the baseline must have type 1, and a mismatch throws
        // IllegalStateException.
        com.google.common.base.Preconditions.checkState(p.getType() == 1);
        return p.getValue();
    }

    /**
     * Returns null when the id is absent, its list is null, or the list has no entry 1701; a
     * present entry must be a StringValue.
     */
    private String lookupFontName(int propertyId)
    {
        PropertyValue2 ff = (PropertyValue2) lookup(propertyId);
        if (ff != null && ff.getValue() != null)
        {
            StringValue v = (StringValue) ((PropertyList) ff.getValue()).lookup(1701); // hard code FontName spid
            if (v != null)
                return v.getValue();
        }
        return null;
    }

    public final String getLatinFontName2()
    {
        return lookupFontName(126);
    }

    public final String getEastAsianFontName2()
    {
        return lookupFontName(127);
    }


    /**
     * Every getter is evaluated live, so this throws if any id lacks a value of the expected class
     * and type, such as a size Width not of type 3. It also reads ids 117, 118, 128 and 129, which
     * have no public getter here.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("SpanPropertiesGetterBase [");

        // Output some of the values

        sb.append("getFontSize()=").append(getInt(104)).append(", ");
        sb.append("isBold()=").append(getBoolean(105)).append(", ");
        sb.append("isItalic()=").append(getBoolean(106)).append(", ");
        sb.append("getUnderlineType()=").append(getUnderlineType2()).append(", ");
        sb.append("getStrikeThroughType()=").append(getStrikeThroughType2()).append(", ");
        sb.append("getCapsType()=").append(getCapsType2()).append(", ");

        sb.append("getCharacterSpacing()=").append(getInt(117)).append(", ");
        sb.append("isNormalizeHeights()=").append(getBoolean(118)).append(", ");
        sb.append("getBaseline()=").append(getBaseline2()).append(", ");


        sb.append("getLatinFontName()=").append(lookupFontName(126)).append(", ");
        sb.append("getEastAsianFontName()=").append(lookupFontName(127)).append(", ");
        sb.append("getComplexScriptFontName()=").append(lookupFontName(128)).append(", ");
        sb.append("getSymbolFontName()=").append(lookupFontName(129)).append("]");


        return sb.toString();
    }
}
