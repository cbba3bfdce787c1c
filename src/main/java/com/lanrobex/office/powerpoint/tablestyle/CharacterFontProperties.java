/*
 * Reads font reference, character spacing, kerning and font scheme from a SlideShowProperties
 * source. The first three go through resolve, which falls back to SlideShowProperties.DEFAULT for
 * any id the source lacks. The font scheme instead falls back to ChartProperties.DEFAULT when the
 * source has no entry.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.common.util.debug.Debug;
import com.lanrobex.office.powerpoint.properties.ChartProperties;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SlideShowProperties;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.properties.WidthValue;

public final class CharacterFontProperties
{
    private SlideShowProperties fontSource;
    public CharacterFontProperties(SlideShowProperties fontSource)
    {
        this.fontSource = fontSource;
    }

    /**
     * Checks the wrapped source first and only then the shared default, so the result is null only
     * if both lack the id.
     */
    private Property resolve(int property)
    {
        Property property1 = this.fontSource.getProperty(property);
        return property1 == null ? SlideShowProperties.DEFAULT.getProperty(property) : property1;
    }

    public final int getFontRef()
    {
        IntValue v = (IntValue) this.resolve(2201);
        return v.getValue();
    }

    /**
     * Debug.verify checks that the width is of type 2 before its value is returned; kerning below
     * does the same.
     */
    public final int getCharSpacing()
    {
        WidthValue v = (WidthValue) this.resolve(2202);
        Debug.verify(v.getType() == 2);
        return v.getValue();
    }

    public final int getKerning()
    {
        WidthValue v = (WidthValue) this.resolve(2203);
        Debug.verify(v.getType() == 2);
        return v.getValue();
    }

    public final ChartProperties getFontScheme()
    {
        ValueWrapper valueWrapper = (ValueWrapper) this.fontSource.getProperty(2229);
        return valueWrapper != null ? (ChartProperties) valueWrapper.getValue() : ChartProperties.DEFAULT;
    }
}
