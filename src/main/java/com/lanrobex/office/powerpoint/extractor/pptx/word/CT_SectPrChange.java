/*
 * Records a tracked change to section properties. setAttributes reads the change's id, author and
 * optional date. Its only allowed child, sectPr, is parsed into a CT_SectPrBase that holds the
 * earlier settings.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SectPrChange extends ElementRecord
{
	// attribute
	public BigInteger id;
	// attribute
	public String author;
	// attribute
	public Date date;
	public CT_SectPrBase sectPr;

	public CT_SectPrChange()
	{
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String attrValue = null;
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		// id and author are required here. A missing id, or one outside the long range, makes
		// Long.parseLong throw NumberFormatException, and a missing author makes new String throw
		// NullPointerException.
		id = BigInteger.valueOf(Long.parseLong(attrValue));
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author");
		author = new String(attrValue);
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date");
		if (attrValue != null)
		{
			date = DateTimeType.parseDateTime(attrValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("sectPr".equals(localName))
		{
			sectPr = new CT_SectPrBase();
			return sectPr;
		}
		else
		{
			throw new RuntimeException("Element 'CT_SectPrChange' sholdn't have child element '"
				+ localName + "'!");
		}
	}

}
