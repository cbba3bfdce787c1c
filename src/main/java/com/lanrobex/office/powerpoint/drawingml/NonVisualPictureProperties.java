/*
 * Reads a picture's preferRelativeResize flag and keeps picLocks and extLst child handlers in
 * their fields. Any other nested tag throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualPictureProperties extends XmlElementHandler {

	/**
	 * This flag defaults to true, so an absent attribute and "1" give the same result. Only an
	 * explicit value other than "true" or "1", such as "0", turns it off.
	 */
	public boolean preferRelativeResize = true;

	public PictureLocking picLocks;

	public ExtensionList extLst;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("preferRelativeResize");
		if (value_ != null) {
			preferRelativeResize = Boolean.parseBoolean(value_) || "1".equals(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		if ("picLocks".equals(tag)) {
			picLocks = new PictureLocking();
			return picLocks;
		}

		if ("extLst".equals(tag)) {
			extLst = new ExtensionList();
			return extLst;
		}

		throw new RuntimeException("Element 'CT_NonVisualPictureProperties' sholdn't have child element '" + tag + "'!");
	}
}
