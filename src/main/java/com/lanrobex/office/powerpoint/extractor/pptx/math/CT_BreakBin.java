/*
 * Records the val attribute of a leaf element as a raw string; any child element is rejected with
 * a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BreakBin extends ElementRecord {

	public String val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp=null;
		// val is looked up in the math namespace, so only a namespace-qualified attribute is
		// found; an unqualified one leaves val null.
		tmp=attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if(tmp!=null) this.val=new String(tmp);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_BreakBin' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
