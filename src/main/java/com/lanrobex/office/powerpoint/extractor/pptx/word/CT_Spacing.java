/*
 * Holds the spacing attributes of a WordprocessingML spacing element and rejects any child
 * element. The attributes are read once from the SAX attribute set: numeric ones become BigInteger
 * values and the rest are kept as text, while an absent attribute leaves its field null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Spacing extends ElementRecord {
	/**
	 * Each BigInteger field is parsed through Long.parseLong, so it holds only values within the
	 * long range; for example "240" becomes 240.
	 */
	public BigInteger before;
	public BigInteger beforeLines;
	public String beforeAutospacing;
	public BigInteger after;
	public BigInteger afterLines;
	public String afterAutospacing;
	public BigInteger line;
	public String lineRule;
	/**
	 * Looks up each attribute by the main WordprocessingML namespace and its local name, so an
	 * attribute without that namespace is not found. Text such as "abc", or a number beyond the
	 * long range, makes Long.parseLong throw NumberFormatException. That exception is unchecked,
	 * so it is not covered by the SAXException clause.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "before");
		if(value!=null){
			before = BigInteger.valueOf(Long.parseLong(value));
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "beforeLines");
		if(value!=null){
			beforeLines = BigInteger.valueOf(Long.parseLong(value));
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "beforeAutospacing");
		if(value!=null){
			beforeAutospacing = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "after");
		if(value!=null){
			after = BigInteger.valueOf(Long.parseLong(value));
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "afterLines");
		if(value!=null){
			afterLines = BigInteger.valueOf(Long.parseLong(value));
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "afterAutospacing");
		if(value!=null){
			afterAutospacing = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "line");
		if(value!=null){
			line = BigInteger.valueOf(Long.parseLong(value));
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lineRule");
		if(value!=null){
			lineRule = new String(value);
		}
	}

	/**
	 * Always throws, since this element takes no children.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
			throw new RuntimeException("Element 'CT_Spacing' sholdn't have child element '"
					+ localName + "'!");
	}

}
