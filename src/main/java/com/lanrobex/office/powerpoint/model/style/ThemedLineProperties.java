/*
 * Serializable base for line styling, built the same way as the fill variant. The index factories
 * produce a variant that looks up LineProperties in a Theme, and the instance factory wraps given
 * properties. Either way, callers read the result through getLineProperties(theme) and
 * getStyleColor().
 */
package com.lanrobex.office.powerpoint.model.style;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;

import java.io.Serializable;

import javax.annotation.Nullable;

public abstract class ThemedLineProperties implements Serializable {

    private static final long serialVersionUID = -5043046511657476768L;

    /**
     * Index form without a style color, which then stays null.
     */
    public static ThemedLineProperties create(int index) {
        return new ThemedIndexLineProperties(index);
    }

    public static ThemedLineProperties create(int index, ColorProperty styleColor) {
        return new ThemedIndexLineProperties(index, styleColor);
    }

    /**
     * A null instance is accepted and makes getLineProperties return null.
     */
    public static ThemedLineProperties create(@Nullable LineProperties instance) {
        return new ThemedInstanceLineProperties(instance);
    }
    
    /**
     * 
     * @param theme
     * @return Creates a new {@link LinePropertiesGetter} instance every time.
     * @see com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter
     */
    @Nullable
    public abstract LinePropertiesGetter getLineProperties(Theme theme);

    @Nullable
    public abstract ColorProperty getStyleColor();

    

}
