/*
 * Stores the id, author and optional date attributes of a change-tracking element and rejects any
 * child element. CT_TcPrInner and CT_TrPr use this type for their insert and delete markers.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TrackChange extends ElementRecord {
	public BigInteger id;
	public String author;
	public Date date;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
		
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id");
		// id is required and parsed as a long, so "12" gives 12, while an absent or non-numeric id
		// throws NumberFormatException.
		id = BigInteger.valueOf(Long.parseLong(s));
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","author");
		// author has no null check, so its absence makes new String(s) throw NullPointerException.
		author = new String(s);
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","date");
		if (s != null) {
			// date is parsed only when present, and otherwise it stays null.
			date = DateTimeType.parseDateTime(s);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TrackChange' sholdn't have child element '" + name + "'!");
	}

}
