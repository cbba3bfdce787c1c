/*
 * Reads a picture's preferRelativeResize flag and collects its locking record and extension list
 * as child elements arrive. Other children throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NonVisualPictureProperties extends ElementRecord {
	/**
	 * The default is true, so an absent attribute means true. Any present value other than "1" or
	 * case-insensitive "true", for example "0", turns it false.
	 */
	public boolean preferRelativeResize = true;
	public CT_PictureLocking picLocks;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("preferRelativeResize");
		if (value != null)
			this.preferRelativeResize = Boolean.parseBoolean(value) || "1".equals(value) ? true : false;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each accepted child replaces its field with a new record and returns that record.
		if ("picLocks".equals(name)) {
			this.picLocks = new CT_PictureLocking();
			return this.picLocks;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}

		throw new RuntimeException("Element 'CT_NonVisualPictureProperties' sholdn't have child element '" + name + "'!");

	}
}
