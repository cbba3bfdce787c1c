/*
 * Records a revision of table property exceptions. setAttributes reads the id, author and optional
 * date attributes, and the single accepted child, tblPrEx, becomes a CT_TblPrExBase that holds
 * those properties.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblPrExChange extends ElementRecord {

	public BigInteger id;

	public String author;

	public Date date;

	public CT_TblPrExBase tblPrEx;

	public CT_TblPrExChange() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;
		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"id");
		// The id must be present and fit a long; for example "12" becomes 12, while a missing or
		// non-numeric id throws NumberFormatException and leaves author and date unread.
		this.id = BigInteger.valueOf(Long.parseLong(attr));

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"author");
		// author is required too: when it is absent, new String(null) throws NullPointerException.
		this.author = new String(attr);

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"date");
		if (attr != null) {
			this.date = DateTimeType.parseDateTime(attr);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		if ("tblPrEx".equals(localName_)) {
			this.tblPrEx = new CT_TblPrExBase();
			return this.tblPrEx;
		}

		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TblPrExChange' sholdn't have child element '")
				.append(localName_).append("'!").toString());
	}
}
