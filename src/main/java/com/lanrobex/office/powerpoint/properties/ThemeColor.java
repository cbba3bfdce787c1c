/*
 * Refers to a theme colour slot that is looked up in the given paragraph properties when resolve
 * runs.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.ColorSlot;
import com.lanrobex.office.powerpoint.model.ParagraphProperties;

class ThemeColor extends ColorValue {
	ColorSlot themeColor;

	public ThemeColor(ColorSlot color) {
		this.themeColor = color;
	}

	@Override
	public final int resolve(ParagraphProperties paragraphProperties) {
		// The colour found for the slot is resolved against the same paragraph properties, so the
		// result is whatever that colour resolves to.
		return paragraphProperties.getColor(themeColor).resolve(
				paragraphProperties);
	}

	@Override
	public final boolean equalTo(Property property) {
		if (property instanceof ThemeColor) {
			ThemeColor themeColor = (ThemeColor) property;
			if (this.themeColor != themeColor.themeColor) {
				return false;
			}
		} else if (property instanceof StyleColorMarker) {
			if (this.themeColor != ColorSlot.StyleColor) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public String toString() {
		return new StringBuilder("Color(").append(themeColor)
				.append(")").toString();
	}
}
