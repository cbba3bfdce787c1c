/*
 * Records a radical's parts from its children: the property block, the degree and the base e. Each
 * is created fresh for its math-namespace child and returned for filling, and any other child
 * stops parsing with a runtime exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Rad extends ElementRecord {
	public CT_RadPr radPr;
	/**
	 * deg and e are both CT_OMathArg, so only the child name decides which field gets the record.
	 * An absent degree leaves deg null.
	 */
	public CT_OMathArg deg;
	public CT_OMathArg e;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		if ("radPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			radPr = new CT_RadPr();
			return radPr;
		}
		else if ("deg".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			deg = new CT_OMathArg();
			return deg;
		}
		else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			e = new CT_OMathArg();
			return e;
		}
		throw new RuntimeException("Element 'CT_Rad' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
