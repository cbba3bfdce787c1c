/*
 * Records a math structure with a property block and three argument children, sub, sup and e. Each
 * is built fresh when its math-namespace child arrives and is returned so the parser can fill it.
 * A child of any other name or namespace stops parsing with a runtime exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SPre extends ElementRecord {
	public CT_SPrePr sPrePr;
	/**
	 * sub, sup and e are all CT_OMathArg, so the child's local name alone decides which slot a
	 * record fills. A repeated child overwrites the earlier record.
	 */
	public CT_OMathArg sub;
	public CT_OMathArg sup;
	public CT_OMathArg e;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		if ("sPrePr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			sPrePr = new CT_SPrePr();
			return sPrePr;
		}
		else if ("sub".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			sub = new CT_OMathArg();
			return sub;
		}
		else if ("sup".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			sup = new CT_OMathArg();
			return sup;
		}
		else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			e = new CT_OMathArg();
			return e;
		}
		throw new RuntimeException("Element 'CT_SPre' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
