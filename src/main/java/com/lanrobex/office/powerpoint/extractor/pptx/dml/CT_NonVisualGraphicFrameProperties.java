/*
 * Collects a graphic frame's non-visual children: a locking record and an extension list. Each is
 * created on demand, stored in its field and returned as that child's handler. There are no
 * attributes, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NonVisualGraphicFrameProperties extends ElementRecord {
	public CT_GraphicalObjectFrameLocking graphicFrameLocks;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each field stays null until its child appears, and a repeat replaces the earlier record.
		if ("graphicFrameLocks".equals(name)) {
			this.graphicFrameLocks = new CT_GraphicalObjectFrameLocking();
			return this.graphicFrameLocks;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}
		throw new RuntimeException("Element 'CT_NonVisualGraphicFrameProperties' sholdn't have child element '" + name + "'!");
	}
}
