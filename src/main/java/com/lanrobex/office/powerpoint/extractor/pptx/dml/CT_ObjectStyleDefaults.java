/*
 * Holds three default definitions, spDef, lnDef and txDef, plus an extension list. Each is its own
 * field, filled when the matching child element arrives, and no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ObjectStyleDefaults extends ElementRecord {
	public CT_DefaultShapeDefinition spDef;
	public CT_DefaultShapeDefinition lnDef;
	public CT_DefaultShapeDefinition txDef;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// All three definition fields share one type, so only the child name decides which field
		// receives the record. A repeated name overwrites, a missing one leaves null, and an
		// unknown one throws RuntimeException.
		if ("spDef".equals(name)) {
			this.spDef = new CT_DefaultShapeDefinition();
			return this.spDef;
		} else if ("lnDef".equals(name)) {
			this.lnDef = new CT_DefaultShapeDefinition();
			return this.lnDef;
		} else if ("txDef".equals(name)) {
			this.txDef = new CT_DefaultShapeDefinition();
			return this.txDef;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}
		throw new RuntimeException("Element 'CT_ObjectStyleDefaults' sholdn't have child element '" + name + "'!");
	}
}
