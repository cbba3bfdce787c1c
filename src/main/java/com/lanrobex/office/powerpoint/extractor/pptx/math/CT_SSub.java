/*
 * Records the three children the code accepts: a property block, the argument e and the argument
 * sub. It stores a new record for each math-namespace child and returns it for filling. Anything
 * else throws a runtime exception, and the element has no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SSub extends ElementRecord {
	public CT_SSubPr sSubPr;
	/**
	 * e and sub share CT_OMathArg; a repeated child overwrites the earlier record, and a child
	 * that is absent stays null.
	 */
	public CT_OMathArg e;
	public CT_OMathArg sub;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		if ("sSubPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			sSubPr = new CT_SSubPr();
			return sSubPr;
		}
		else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			e = new CT_OMathArg();
			return e;
		}
		else if ("sub".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			sub = new CT_OMathArg();
			return sub;
		}
		// Also reached when a known name such as e appears under another namespace.
		throw new RuntimeException("Element 'CT_SSub' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
