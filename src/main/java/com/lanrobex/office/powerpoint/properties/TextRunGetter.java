/*
 * Reads run-level spacing, kerning, baseline and highlight values from a RunProperties by numeric
 * id; lookup falls back to RunProperties.DEFAULT for any id the source lacks. Kerning and baseline
 * offset must be Width values of type 2, while character spacing is a plain IntValue.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.IntValue;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.RunProperties;
import com.lanrobex.office.powerpoint.style.Width;

public final class TextRunGetter
{
    private RunProperties source;

    public TextRunGetter(RunProperties source)
    {
        this.source = source;
    }

    private PropertyValue lookup(int propertyId)
    {
        PropertyValue p = source.lookup(propertyId);
        if (p == null)
            p = RunProperties.DEFAULT.lookup(propertyId);
        return p;
    }

    public final int getCharSpacing()
    {
        IntValue p = (IntValue) lookup(2201);
        return p.getValue();
    }

    public final int getKerning()
    {
        Width p = (Width) lookup(2202);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final int getBaselineOffset()
    {
        Width p = (Width) lookup(2203);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final Outline getHighlightColor()
    {
        // Bypasses lookup and its defaults: an absent id 2229 returns Outline.DEFAULT directly,
        // and a present one returns the Outline wrapped in the PropertyValue2.
        PropertyValue2 p = (PropertyValue2) source.lookup(2229);
        if (p != null)
            return (Outline) p.getValue();
        else
            return Outline.DEFAULT;
    }
}
