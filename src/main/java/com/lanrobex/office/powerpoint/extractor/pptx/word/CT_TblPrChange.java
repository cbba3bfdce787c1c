/*
 * Records a revision of table properties. setAttributes reads the id, author and optional date
 * attributes, and the single accepted child, tblPr, becomes a CT_TblPrBase that holds the
 * properties.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblPrChange extends ElementRecord {

	public BigInteger id;

	public String author;

	public Date date;

	public CT_TblPrBase tblPr;

	public CT_TblPrChange() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;
		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"id");
		// id and author are required: a missing id makes Long.parseLong throw
		// NumberFormatException, and a missing author makes new String throw NullPointerException,
		// before date is read.
		this.id = BigInteger.valueOf(Long.parseLong(attr));

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"author");
		this.author = new String(attr);

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"date");
		// date is optional; when present, its text is converted by DateTimeType.parseDateTime.
		if (attr != null) {
			this.date = DateTimeType.parseDateTime(attr);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		if ("tblPr".equals(localName_)) {
			this.tblPr = new CT_TblPrBase();
			return this.tblPr;
		}

		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TblPrChange' sholdn't have child element '")
				.append(localName_).append("'!").toString());
	}
}
