/*
 * Builds a connector's non-visual properties from its children. It reads no attributes, and for
 * each of four known child names it creates the matching record, stores it in its field and
 * returns it as the handler for that child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NonVisualConnectorProperties extends ElementRecord {
	public CT_ConnectorLocking cxnSpLocks;
	public CT_Connection stCxn;
	public CT_Connection endCxn;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A repeated child name replaces the earlier record. stCxn and endCxn share a type but go
		// into separate fields, and fields whose child never appears stay null.
		if ("cxnSpLocks".equals(name)) {
			this.cxnSpLocks = new CT_ConnectorLocking();
			return this.cxnSpLocks;
		} else if ("stCxn".equals(name)) {
			this.stCxn = new CT_Connection();
			return this.stCxn;
		} else if ("endCxn".equals(name)) {
			this.endCxn = new CT_Connection();
			return this.endCxn;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}

		throw new RuntimeException("Element 'CT_NonVisualConnectorProperties' sholdn't have child element '" + name + "'!");
	}
}
