/*
 * Wraps one fixed fill as a ThemedFillProperty, so every theme yields that same fill.
 */
package com.lanrobex.office.powerpoint.model.style;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;

import javax.annotation.Nullable;

/**
 * Holds a fill directly; the theme argument is ignored.
 */
public class ThemedInstanceFillProperty extends ThemedFillProperty {

    private static final long serialVersionUID = 1L;

    private FillProperty fill;

    public ThemedInstanceFillProperty(@Nullable FillProperty fill) {
        this.fill = fill;
    }

    @Override
    @Nullable
    public FillProperty getFillProperty(Theme theme) {
        // A null given to the constructor comes back as is, so callers must handle a missing fill.
        return fill;
    }

    @Override
    @Nullable
    public ColorProperty getStyleColor() {
        // No style colour is held, so this is always null.
        return null;
    }
}
