/*
 * Delegates every color lookup to the scheme the reference resolves to, fetching that scheme again
 * on each call rather than keeping it.
 */
package com.lanrobex.office.powerpoint.model;

import com.lanrobex.office.powerpoint.properties.ColorProperty;

public class ColorSchemeInherite implements ColorScheme {
	private ColorSchemeReference colorSchemeRef;

	public ColorSchemeInherite(ColorSchemeReference colorSchemeRef) {
		this.colorSchemeRef = colorSchemeRef;
	}

	@Override
	public ColorProperty getSchemeColor(ColorSchemeEnum colorIndex) {
		return colorSchemeRef.getColorScheme().getSchemeColor(colorIndex);
	}
}
