/*
 * Stores a theme index plus an optional style color. The fill is looked up in the theme on every
 * call, so one instance can resolve to different fills under different themes.
 */
package com.lanrobex.office.powerpoint.model.style;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;

import javax.annotation.Nullable;

public class ThemedIndexFillProperty extends ThemedFillProperty {

    private static final long serialVersionUID = 6228593963585453636L;

    private int index;
    private ColorProperty styleColor;

    public ThemedIndexFillProperty(int index) {
        // The style color stays null, so getStyleColor returns null.
        this(index, null);
    }

    public ThemedIndexFillProperty(int index, ColorProperty styleColor) {
        this.index = index;
        this.styleColor = styleColor;
    }

    @Override
    @Nullable
    public FillProperty getFillProperty(Theme theme) {
        // The index is not range-checked here; whatever the theme returns, including null, is
        // passed straight through.
        return theme.getFillPropertyById(index);
    }

    @Override
    @Nullable
    public ColorProperty getStyleColor() {
        return styleColor;
    }
}
