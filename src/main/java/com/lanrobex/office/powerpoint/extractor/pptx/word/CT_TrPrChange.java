/*
 * Records one tracked change to row properties: the id, author and optional date come from
 * attributes, and the single trPr child is parsed into a CT_TrPrBase. The child record is created
 * only when getHandlerWithSetMember sees the trPr name, so trPr stays null if it is absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TrPrChange extends ElementRecord {
	public BigInteger id;
	public String author;
	public Date date;
	public CT_TrPrBase trPr;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
		
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id");
		// id is required and goes through a long: "7" gives 7, while a missing id makes
		// Long.parseLong(null) throw NumberFormatException before author is read.
		id = BigInteger.valueOf(Long.parseLong(s));
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","author");
		// A missing author gives a null s, so new String(s) throws NullPointerException.
		author = new String(s);
                    
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","date");
		if (s != null) {
			// date is optional: DateTimeType.parseDateTime runs only when the attribute exists,
			// and otherwise date stays null.
			date = DateTimeType.parseDateTime(s);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A second trPr child replaces the first, since the field holds one record.
		if ("trPr".equals(name)) {
			trPr = new CT_TrPrBase();
			return trPr;
		}
		throw new RuntimeException("Element 'CT_TrPrChange' sholdn't have child element '" + name + "'!");
	}

}
