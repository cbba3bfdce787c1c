/*
 * Stores the val attribute of a leaf math element as an unparsed string and rejects every child
 * element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BreakBinSub extends ElementRecord {

	public String val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp=null;
		// Only a val attribute qualified with the math namespace is read; if it is missing, val
		// stays null.
		tmp=attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if(tmp!=null) this.val=new String(tmp);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_BreakBinSub' sholdn't have child element '"+ localName+ "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
