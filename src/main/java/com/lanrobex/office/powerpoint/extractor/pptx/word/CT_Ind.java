/*
 * Holds the indentation values of a childless element as eight optional BigInteger fields, one per
 * attribute, each left null when its attribute is absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Ind extends ElementRecord {

	/**
	 * The Chars variants are separate attributes read independently of their plain counterparts;
	 * setting one never fills or clears the other.
	 */
	public BigInteger left;
	public BigInteger leftChars;
	public BigInteger right;
	public BigInteger rightChars;
	public BigInteger hanging;
	public BigInteger hangingChars;
	public BigInteger firstLine;
	public BigInteger firstLineChars;
	
	/**
	 * Each attribute is read from the wordprocessingml main namespace and converted by
	 * Long.parseLong, then BigInteger.valueOf, so "-360" gives -360 and "1440" gives 1440. A value
	 * that is not a plain base-10 integer, or lies outside the long range, throws
	 * NumberFormatException and stops the method, leaving later fields unread.
	 */
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "left");
		if (value != null)
			this.left = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leftChars");
		if (value != null)
			this.leftChars = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "right");
		if (value != null)
			this.right = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rightChars");
		if (value != null)
			this.rightChars = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hanging");
		if (value != null)
			this.hanging = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hangingChars");
		if (value != null)
			this.hangingChars = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstLine");
		if (value != null)
			this.firstLine = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstLineChars");
		if (value != null)
			this.firstLineChars = BigInteger.valueOf(Long.parseLong(value));
	}
	
	/**
	 * Rejects every child name with a RuntimeException.
	 */
	public ElementRecord getHandlerWithSetMember (String memberName) {
		throw new RuntimeException ("Element 'CT_Ind' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
