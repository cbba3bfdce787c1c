/*
 * Reads and compares single span property values, falling back to SpanProperties.DEFAULTS when an
 * element lacks a key.
 */
package com.lanrobex.office.wio.util;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesBase;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;

public class PropertyUtils {

	public static boolean IsPropertyEqual(ElementProperties props1, ElementProperties props2,
			int sprmOrSgribo) {
		Property p1 = props1.getProperty(sprmOrSgribo);
		Property p2 = props2.getProperty(sprmOrSgribo);

		// Two missing values count as equal; one missing value counts as different.
		boolean result = true;
		if (p1 != null) {
			result = (p2 != null && p2.equals(p1));
		} else {
			result = (p2 == null);
		}
		return result;
	}

	private static Property getProperty(int sprmop, ElementPropertiesBase props,
			ElementPropertiesBase defaultProps) {
		Property p = null;

		if (props != null) {
			p = props.getProperty(sprmop);
		}
		// Either argument may be null. The element's own value wins over the default.
		if (p == null && defaultProps != null) {
			p = defaultProps.getProperty(sprmop);
		}
		return p;
	}

	public static int getUnderline(ElementProperties props) {
		// The result is cast and unboxed, so the resolved value must be an IntProperty.
		return ((IntProperty) getProperty(106, props, SpanProperties.DEFAULTS)).getValue();
	}

	public static int getUnderlineColor(ElementProperties props) {
		ColorProperty color = (ColorProperty) props.getProperty(113);
		// An absent or auto value under 113 falls back to key 108, then to the defaults. If that
		// value is auto too, the result is black.
		if (color == null || color.isAuto()) {
			color = (ColorProperty) getProperty(108, props, SpanProperties.DEFAULTS);
		}
		int result = Color.BLACK;
		if (!color.isAuto()) {
			result = color.getARGB();
		}
		return result;
	}

}
