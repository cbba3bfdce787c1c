/*
 * Reads the type, linePitch and charSpace attributes of a leaf element that accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocGrid extends ElementRecord {

	public String type;
	public BigInteger linePitch;
	public BigInteger charSpace;

	/**
	 * Each attribute is looked up by the WordprocessingML main namespace URI plus local name, so
	 * an attribute without that namespace is not found and its field keeps its old value, null on
	 * a new record.
	 */
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if (value != null)
			type = new String(value);
	
		// Numbers pass through Long.parseLong before becoming BigInteger, so "360" gives 360,
		// while text that is not an integer or lies outside the long range throws
		// NumberFormatException and skips charSpace.
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "linePitch");
		if (value != null)
			linePitch = BigInteger.valueOf(Long.parseLong(value));
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "charSpace");
		if (value != null)
			charSpace = BigInteger.valueOf(Long.parseLong(value));
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		throw new RuntimeException("Element 'CT_DocGrid' sholdn't have child element '"+childName+"'!");
	}

}
