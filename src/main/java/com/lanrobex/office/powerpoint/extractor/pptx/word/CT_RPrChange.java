/*
 * Record for a formatting change entry: it reads a required numeric id, a required author string
 * and an optional date, and may hold one CT_RPrOriginal child named rPr.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RPrChange extends ElementRecord {

	/** required*/
	public BigInteger id;
	/** required*/
	public String author;
	/** optional*/
	public Date date;

	 /**optional*/
	public CT_RPrOriginal rPr;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
		// id goes through Long.parseLong, so a missing or non-integer id throws
		// NumberFormatException before author is read; a missing author then throws
		// NullPointerException.
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");; id = BigInteger.valueOf(Long.parseLong(temp));
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author");; author = new String(temp);
		// date is parsed by DateTimeType only when present; otherwise it stays null.
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date"); if(temp != null) { date = DateTimeType.parseDateTime(temp);};
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("rPr".equals(localName)) { rPr = new CT_RPrOriginal(); return rPr; }
		throw new RuntimeException("Element 'CT_RPrChange' sholdn't have child element '"+localName+"'!");
	}
}
