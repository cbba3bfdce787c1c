/*
 * Reads inset and anchor widths and a bullet style by numeric id. Subclasses supply the primary
 * lookup, and InsetDefaults.DEFAULTS fills any id the subclass leaves null. The four inset getters
 * and getAnchor each require a Width of type 2, and Guava's checkState throws
 * IllegalStateException for any other type. getBulletStyle returns whatever the chain yields,
 * which is null if neither source has id 506.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.InsetDefaults;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.Width;

public abstract class InsetGetter
{
    protected abstract PropertyValue lookup(int propertyId);

    /**
     * The defaults are consulted only when the subclass returns null; a non-null value of the
     * wrong class still fails the cast in the calling getter.
     */
    private PropertyValue getValue(int propertyId)
    {
        PropertyValue p = lookup(propertyId);
        if (p == null)
            p = InsetDefaults.DEFAULTS.lookup(propertyId);
        return p;
    }

    public final int getInsetLeft()
    {
        Width p = (Width) getValue(501);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final int getInsetTop()
    {
        Width p = (Width) getValue(507);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final int getInsetRight()
    {
        Width p = (Width) getValue(508);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final int getInsetBottom()
    {
        Width p = (Width) getValue(509);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final int getAnchor()
    {
        Width p = (Width) getValue(510);
        com.google.common.base.Preconditions.checkState(p.getType() == 2);
        return p.getValue();
    }

    public final BaseProperty getBulletStyle()
    {
        return (BaseProperty) getValue(506);
    }
}
