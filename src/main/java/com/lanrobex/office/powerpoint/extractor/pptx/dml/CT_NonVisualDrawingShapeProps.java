/*
 * Reads a shape's txBox flag and collects at most one shape-locking record and one extension list.
 * Any other child throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NonVisualDrawingShapeProps extends ElementRecord {
	public boolean txBox = false;
	public CT_ShapeLocking spLocks;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("txBox");
		// "1" or case-insensitive "true" sets txBox, and any other text leaves it false. When the
		// attribute is absent it keeps its default of false.
		if (value != null)
			this.txBox = Boolean.parseBoolean(value) || "1".equals(value) ? true : false;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A second spLocks or extLst replaces the first record in its field.
		if ("spLocks".equals(name)) {
			this.spLocks = new CT_ShapeLocking();
			return this.spLocks;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}

		throw new RuntimeException("Element 'CT_NonVisualDrawingShapeProps' sholdn't have child element '" + name + "'!");
	}
}
