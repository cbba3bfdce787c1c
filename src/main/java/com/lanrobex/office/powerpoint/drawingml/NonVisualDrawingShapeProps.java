/*
 * Records whether a shape is a text box, from an optional txBox flag that defaults to false. It
 * accepts spLocks and extLst children and keeps each in its own field; any other tag throws.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualDrawingShapeProps extends XmlElementHandler {

	public boolean txBox = false;

	public ShapeLocks spLocks;

	public ExtensionList extLst;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("txBox");
		if (value_ != null) {
			// Only "true" in any case, or "1", sets txBox; any other text leaves it false.
			txBox = Boolean.parseBoolean(value_) || "1".equals(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		if ("spLocks".equals(tag)) {
			spLocks = new ShapeLocks();
			return spLocks;
		}

		if ("extLst".equals(tag)) {
			extLst = new ExtensionList();
			return extLst;
		}

		throw new RuntimeException("Element 'CT_NonVisualDrawingShapeProps' sholdn't have child element '" + tag + "'!");
	}
}
