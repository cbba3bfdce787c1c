/*
 * Resolves to the int held by its SchemeType and ignores the paragraph properties; it equals
 * another SchemeColor only for the same SchemeType object.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.types.SchemeType;

class SchemeColor extends ColorValue {
	private SchemeType scheme;

	public SchemeColor(SchemeType scheme) {
		this.scheme = scheme;
	}

	@Override
	public final int resolve(ParagraphProperties paragraphProperties) {
		return this.scheme.getValue();
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean eq = false;
		if (SchemeColor.class.isInstance(property)) {
			eq = ((SchemeColor)property).scheme == this.scheme;
		}
		return eq;
	}
}
