/*
 * Reads the val, leader and pos attributes of one tab stop and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TabStop extends ElementRecord {
	public String val;
	public String leader;
	public BigInteger pos;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// val is required: a missing attribute makes new String(null) throw NullPointerException.
		val = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leader");
		if(value!=null){
			leader = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pos");
		// pos is required too: a missing value makes Long.parseLong throw NumberFormatException,
		// as does text outside the long range. For example "720" becomes 720.
		pos = BigInteger.valueOf(Long.parseLong(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
			throw new RuntimeException("Element 'CT_TabStop' sholdn't have child element '"
					+ localName + "'!");
	}
	
}
