package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * func (Function Object) This element specifies a function object. A
 * function object consists of two arguments: the function name argument (e.g.
 * sin) and the argument on which the function operates (e.g. 2x).
 */

public class CT_Func extends ElementRecord {

	public CT_FuncPr funcPr;

	/**
	 * fName and e are single records, not lists. Each stays null if absent, and a repeat replaces
	 * the earlier one.
	 */
	public CT_OMathArg fName;

	public CT_OMathArg e;

	public CT_Func() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {
		// Each of the three branches needs both the local name and the math namespace to match.
		if ("funcPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			funcPr = new CT_FuncPr();
			return funcPr;
		} else if ("fName".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			fName = new CT_OMathArg();
			return fName;
		} else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			e = new CT_OMathArg();
			return e;
		} else {
			// Any other child throws, and the exception propagates to the caller.
			throw new RuntimeException("Element 'CT_Func' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
