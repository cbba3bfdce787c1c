/*
 * Serializable base for a fill that is either looked up in a Theme by index, optionally with a
 * style color, or wraps a given FillProperty. The static factories pick the subclass, and callers
 * resolve the actual fill later through getFillProperty(theme).
 */
package com.lanrobex.office.powerpoint.model.style;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;

import java.io.Serializable;

import javax.annotation.Nullable;

public abstract class ThemedFillProperty implements Serializable {

    private static final long serialVersionUID = -178500160147986953L;

    /**
     * The one-argument index form leaves the style color null.
     */
    public static ThemedFillProperty create(int index) {
        return new ThemedIndexFillProperty(index);
    }

    public static ThemedFillProperty create(int index, ColorProperty styleColor) {
        return new ThemedIndexFillProperty(index, styleColor);
    }

    /**
     * The fill may be null and is passed on unchanged.
     */
    public static ThemedFillProperty create(@Nullable FillProperty fill) {
        return new ThemedInstanceFillProperty(fill);
    }

    @Nullable
    public abstract FillProperty getFillProperty(Theme theme);

    @Nullable
    public abstract ColorProperty getStyleColor();

}
