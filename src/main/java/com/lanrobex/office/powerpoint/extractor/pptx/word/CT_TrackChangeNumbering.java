/*
 * Stores the attributes of a numbering change record: a required id and author, plus an optional
 * date and original, which are left null when absent. No child elements are accepted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TrackChangeNumbering extends ElementRecord {
	public BigInteger id;
	public String author;
	public Date date;
	public String original;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
		
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id");
		// Long.parseLong throws NumberFormatException for a missing or non-numeric id, for example
		// null or "x1", so later attributes are never read.
		id = BigInteger.valueOf(Long.parseLong(s));
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","author");
		// A missing author makes new String(s) throw NullPointerException.
		author = new String(s);
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","date");
		if (s != null) {
			date = DateTimeType.parseDateTime(s);
		}
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","original");
		// original is optional and is copied as plain text without interpretation.
		if (s != null) {
			original = new String(s);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TrackChangeNumbering' sholdn't have child element '" + name + "'!");
	}

}
