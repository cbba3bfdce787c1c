/*
 * Reads layout and fill values for a table style. Every getter goes through lookupProperty, which
 * asks the subclass's resolveProperty for a numeric id and falls back to
 * ParagraphProperties.defaults only when that returns null. The integer getters cast the result to
 * WidthValue, check that its type is 2 and return its value, while getFillStyle returns the result
 * cast to Fill.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.WidthValue;

public abstract class BaseStyle {

	/**
	 * Returns the property for id i, or null to let the shared defaults answer.
	 */
	protected abstract Property resolveProperty(int i);

	private Property lookupProperty(int i) {
		Property p = resolveProperty(i);
		if (p == null) {
			p = ParagraphProperties.defaults.lookup(i);
		}
		return p;
	}

	public final int getMarginLeft() {
		final WidthValue val = (WidthValue) lookupProperty(501);
		// Assumes one of the two lookups found a WidthValue, since a null here throws when getType
		// is called.
		com.base.util.debug.Assert.assertTrue(val.getType() == 2);
		return val.getValue();
	}

	public final int getMarginRight() {
		final WidthValue val = (WidthValue) lookupProperty(507);
		com.base.util.debug.Assert.assertTrue(val.getType() == 2);
		return val.getValue();
	}

	public final int getMarginTop() {
		final WidthValue val = (WidthValue) lookupProperty(508);
		com.base.util.debug.Assert.assertTrue(val.getType() == 2);
		return val.getValue();
	}

	public final int getMarginBottom() {
		final WidthValue val = (WidthValue) lookupProperty(509);
		com.base.util.debug.Assert.assertTrue(val.getType() == 2);
		return val.getValue();
	}

	public final int getVerticalAlign() {
		final WidthValue val = (WidthValue) lookupProperty(510);
		com.base.util.debug.Assert.assertTrue(val.getType() == 2);
		return val.getValue();
	}

	public final Fill getFillStyle() {
		return (Fill) lookupProperty(506);
	}

}
