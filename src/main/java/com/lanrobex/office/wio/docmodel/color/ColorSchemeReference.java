package com.lanrobex.office.wio.docmodel.color;

/**
 * Gives the colour scheme another scheme inherits from or overrides.
 */
public interface ColorSchemeReference {

	ColorScheme getColorScheme();
}
