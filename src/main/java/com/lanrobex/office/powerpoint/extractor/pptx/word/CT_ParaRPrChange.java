/*
 * Records a change to run properties. The change id, author and optional date come from
 * attributes, and a single rPr child holds the prior properties as a CT_ParaRPrOriginal.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ParaRPrChange extends ElementRecord {

	/*
	 * 
	 * attributes
	 */

	public BigInteger id;

	public String author;

	public Date date;

	/*
	 * elements
	 */
	/*--------子节点----------*/

	public CT_ParaRPrOriginal rPr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"id");

		// id is required: Long.parseLong throws NumberFormatException when the attribute is absent
		// (null) or is not a whole number in the long range. For example, "12" becomes BigInteger
		// 12.
		this.id = BigInteger.valueOf(Long.parseLong(temp0));

		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"author");

		// author is also required; a missing author makes the String constructor throw
		// NullPointerException.
		author = new String(temp0);
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"date");
		// date stays null when the attribute is absent.
		if (temp0 != null) {
			date = DateTimeType
					.parseDateTime(temp0);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

		// A second rPr child replaces the first; any other child name throws.
		if("rPr".equals(name)) {
			rPr = new CT_ParaRPrOriginal();
			return this.rPr;
		}
		
		throw new RuntimeException(
				"Element 'CT_ParaRPrChange' sholdn't have child element '"
						+ name + "'!");
	}

}
