/*
 * Record storing the required type attribute as an unchecked string; child elements are rejected
 * with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ProofErr extends ElementRecord {

	/** required*/
	public String type;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
		// There is no null check here: a missing type attribute makes the String constructor throw
		// NullPointerException.
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");; type = new String(temp);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_ProofErr' sholdn't have child element '"+localName+"'!");
	}
}
