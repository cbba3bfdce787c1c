/*
 * A marker colour whose resolve always throws. It counts as equal to any StyleColorMarker and to a
 * ThemeColor whose slot is ColorSlot.StyleColor, which matches ThemeColor's own rule.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.ColorSlot;
import com.lanrobex.office.powerpoint.model.ParagraphProperties;

class StyleColorMarker extends ColorValue {
	@Override
	public final int resolve(ParagraphProperties paragraphProperties) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean equalTo(Property property) {
		if (property instanceof StyleColorMarker) {
			return true;
		}
		if (property instanceof ThemeColor) {
			ThemeColor color = (ThemeColor) property;
			return color.themeColor == ColorSlot.StyleColor;
		}
		return false;
	}
}
