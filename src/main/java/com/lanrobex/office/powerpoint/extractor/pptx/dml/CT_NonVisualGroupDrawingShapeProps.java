/*
 * Follows the same pattern for group shapes: no attributes, and a group-locking record and an
 * extension list created when their child elements arrive.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NonVisualGroupDrawingShapeProps extends ElementRecord {
	public CT_GroupLocking grpSpLocks;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Only grpSpLocks and extLst are accepted. A repeated name overwrites its field, and any
		// other name throws RuntimeException.
		if ("grpSpLocks".equals(name)) {
			this.grpSpLocks = new CT_GroupLocking();
			return this.grpSpLocks;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}
		throw new RuntimeException("Element 'CT_NonVisualGroupDrawingShapeProps' sholdn't have child element '" + name + "'!");
	}
}
