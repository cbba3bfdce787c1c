/*
 * Line counterpart of the index-based fill: it keeps a theme index and an optional style color,
 * and resolves line properties from the theme on each call.
 */
package com.lanrobex.office.powerpoint.model.style;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;

import javax.annotation.Nullable;

public class ThemedIndexLineProperties extends ThemedLineProperties {

    private static final long serialVersionUID = -8915973448932255739L;

    private int index;

    private ColorProperty styleColor;

    public ThemedIndexLineProperties(int index) {
        this(index, null);
    }

    public ThemedIndexLineProperties(int index, ColorProperty styleColor) {
        this.index = index;
        this.styleColor = styleColor;
    }

    @Override
    public
    @Nullable
    LinePropertiesGetter getLineProperties(Theme theme) {
        // A missing entry yields null; otherwise a fresh LinePropertiesGetter wraps the theme's
        // LineProperties on every call, so two calls never return the same getter object.
        LineProperties linePropertyById = theme.getLinePropertyById(index);
        if (linePropertyById != null) {
            return new LinePropertiesGetter(linePropertyById);
        }
        return null;
    }

    @Override
    @Nullable
    public ColorProperty getStyleColor() {
        return styleColor;
    }
}
