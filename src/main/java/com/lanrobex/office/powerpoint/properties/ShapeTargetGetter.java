/*
 * Resolves the deferred target stored under id 2513 of a TextBody, using the FontResolver given at
 * construction; a null container or an absent entry yields null.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.DeferredValue;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.TextBody;

public final class ShapeTargetGetter
{
    private TextBody container;
    private FontResolver mapper;

    public ShapeTargetGetter(TextBody container, FontResolver mapper)
    {
        this.container = container;
        this.mapper = mapper;
    }

    public final BaseProperty getTarget()
    {
        PropertyValue p = null;
        if (container != null)
        {
            p = container.lookup(2513);
        }

        DeferredValue target = (DeferredValue) p;
        // resolve runs on every call, and its result must be a BaseProperty.
        return target != null ? (BaseProperty) target.resolve(mapper) : null;
    }
}
