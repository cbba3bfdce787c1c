/*
 * Wraps a fixed LineProperties, which may be null, and ignores the theme argument, so the result
 * does not change from one theme to another.
 */
package com.lanrobex.office.powerpoint.model.style;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;

import javax.annotation.Nullable;

public class ThemedInstanceLineProperties extends ThemedLineProperties {

    private static final long serialVersionUID = -508693281280858373L;

    private LineProperties lineProperties;

    public ThemedInstanceLineProperties(@Nullable LineProperties instance) {
        this.lineProperties = instance;
    }

    @Override
    public
    @Nullable
    LinePropertiesGetter getLineProperties(Theme theme) {
        if (lineProperties != null) {
            // Each call wraps the same stored instance in a new getter.
            return new LinePropertiesGetter(lineProperties);
        }
        // it is intended to be null.
        return null;
    }

    @Override
    public
    @Nullable
    ColorProperty getStyleColor() {
        // The instance form carries no style color.
        return null;
    }

}
