/*
 * Holds an "ln" child record, an "lnRef" child record or both, creating a new one for each name
 * met and rejecting any other child with a RuntimeException; attributes are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ThemeableLineStyle extends ElementRecord {

	public CT_LineProperties ln;
	public CT_StyleMatrixReference lnRef;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A second "ln" child replaces the first record, so only the last one is kept.
		if ("ln".equals(name)) {
			ln = new CT_LineProperties();
			return ln;
		}
		else if ("lnRef".equals(name)) {
			lnRef = new CT_StyleMatrixReference();
			return lnRef;
		}
		throw new RuntimeException("Element 'CT_ThemeableLineStyle' sholdn't have child element '" + name + "'!");
	}

}
