/*
 * Parses a rotation animation whose by, from and to angles are integer attributes, with the common
 * behavior data as its only allowed child element.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateRotationBehavior extends ElementHandler {

	/**
	 * All three angles default to 0, so an absent attribute and an explicit "0" look the same.
	 */
	public int by;
	public int to;
	public int from;
	public TLCommonBehaviorData behavior;

	@Override
	public final void readAttributes(Attributes attrs) {
		String byStr = attrs.getValue("by");
		if (byStr != null) {
			// Negative values parse, so "-5400000" gives -5400000. Text that is not an integer, or
			// is outside int range, throws NumberFormatException.
			this.by = Integer.parseInt(byStr);
		}
		String fromStr = attrs.getValue("from");
		if (fromStr != null) {
			this.from = Integer.parseInt(fromStr);
		}
		String toStr = attrs.getValue("to");
		if (toStr != null) {
			this.to = Integer.parseInt(toStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("cBhvr".equals(localName)) {
			this.behavior = new TLCommonBehaviorData();
			ret = this.behavior;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLAnimateRotationBehavior' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
