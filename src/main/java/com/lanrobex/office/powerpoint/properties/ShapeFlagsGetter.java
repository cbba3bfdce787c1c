/*
 * Reads shape flags from a ShapeFlagProperties by numeric id, falling back to
 * ShapeFlagProperties.DEFAULT for any id the source lacks. Each boolean getter casts and unwraps
 * the result, so an id absent from both sources makes it throw NullPointerException.
 * resolveDrawable instead returns null when id 1010 is absent or resolves to nothing. Otherwise it
 * wraps the resolved StyleRegistry in a TextStyles that uses the given FontResolver.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.DeferredStyle;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.ShapeFlagProperties;
import com.lanrobex.office.powerpoint.style.StyleRegistry;

public final class ShapeFlagsGetter
{
    private ShapeFlagProperties source;

    public ShapeFlagsGetter(ShapeFlagProperties source)
    {
        this.source = source;
    }

    /**
     * Only a null from the source triggers the default lookup; a present value of the wrong class
     * still fails the caller's cast.
     */
    private PropertyValue lookup(int propertyId)
    {
        PropertyValue p = source.lookup(propertyId);
        if (p == null)
        {
            p = ShapeFlagProperties.DEFAULT.lookup(propertyId);
        }
        return p;
    }

    public final boolean isSnapToGrid()
    {
        BooleanProperty p = (BooleanProperty) lookup(1002);
        return p.getValue();
    }

    public final boolean isSnapToShape()
    {
        BooleanProperty p = (BooleanProperty) lookup(1003);
        return p.getValue();
    }

    public final boolean isFlipHorizontal()
    {
        BooleanProperty p = (BooleanProperty) lookup(1004);
        return p.getValue();
    }

    public final boolean isFlipVertical()
    {
        BooleanProperty p = (BooleanProperty) lookup(1005);
        return p.getValue();
    }

    public final boolean isLockAspect()
    {
        BooleanProperty p = (BooleanProperty) lookup(1006);
        return p.getValue();
    }

    public final boolean isRotateWithShape()
    {
        BooleanProperty p = (BooleanProperty) lookup(1007);
        return p.getValue();
    }

    public final TextStyles resolveDrawable(PPTContext system, FontResolver mapper)
    {
        DeferredStyle s = (DeferredStyle) lookup(1010);
        if (s != null)
        {
            // resolve runs against the PPTContext on every call and no result is kept here; a
            // non-null result must be a PropertyValue2 wrapping a StyleRegistry.
            PropertyValue2 styles = (PropertyValue2) s.resolve(system);
            if (styles != null)
            {
                return new TextStyles((StyleRegistry) styles.getValue(), mapper);
            }
        }
        return null;
    }
}
