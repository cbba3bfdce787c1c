/*
 * Resolves text settings through a parent chain like CharacterStyle's, starting from this level's
 * TextPropertyTable with TextPropertyTable.fallback as the default parent. The booleans read
 * BoolValue.getValue directly, and the sizes cast to WidthValue and check type 2.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TextPropertyTable;
import com.lanrobex.office.powerpoint.properties.WidthValue;

public final class StyleLevel {

	private TextPropertyTable props;
	private StyleLevel parent;

	public StyleLevel(TextPropertyTable props) {
		this.props = props;
		this.parent = TextPropertyTable.fallback;
	}

	private Property lookup(int id) {
		Property result = props.lookup(id);

		if (result == null && parent != null) {
			result = parent.lookup(id);
		}

		return result;
	}

	/**
	 * Drops any parent set by setParent and chains back to the shared fallback.
	 */
	public void reset() {
		parent = TextPropertyTable.fallback;
	}

	public void setParent(StyleLevel parent) {
		this.parent = parent;
	}

	public boolean isBold() {
		// Some level in the chain must hold a BoolValue for this id, or getValue is called on
		// null.
		return ((BoolValue) lookup(1902)).getValue();
	}

	public boolean isUnderline() {
		return ((BoolValue) lookup(1906)).getValue();
	}

	public int getFontSize() {
		final WidthValue result = (WidthValue) lookup(1907);
		com.base.util.debug.Assert.assertTrue(result.getType() == 2);
		return result.getValue();
	}

	public int getSpacing() {
		final WidthValue result = (WidthValue) lookup(1909);
		com.base.util.debug.Assert.assertTrue(result.getType() == 2);
		return result.getValue();
	}

}
