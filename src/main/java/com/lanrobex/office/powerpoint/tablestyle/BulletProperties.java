/*
 * Reads bullet color and bullet size from a wrapped MediaProperties. Either one is null when the
 * source does not set it, and there is no fallback to defaults.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.types.BulletColor;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.MediaProperties;

public final class BulletProperties
{
    private MediaProperties source;
    public BulletProperties(MediaProperties source)
    {
        this.source = source;
    }

    /**
     * The property with id 2101 is cast to EnumProperty, and its value is cast to BulletColor.
     */
    public final BulletColor getBulletColor()
    {
        EnumProperty property = (EnumProperty) this.source.getProperty(2101);
        return property != null ? (BulletColor) property.getValue() : null;
    }

    public final Integer getBulletSize()
    {
        IntValue property = (IntValue) this.source.getProperty(2103);
        return property != null ? property.getValue() : null;
    }
}
