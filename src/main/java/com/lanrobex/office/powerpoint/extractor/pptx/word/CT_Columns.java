/*
 * Describes a section's column layout. The attributes give spacing, count, separator and the
 * equal-width flag, and each col child becomes a CT_Column appended to col.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Columns extends ElementRecord {
	public String equalWidth;
	public BigInteger space;
	public BigInteger num;
	public String sep;
	/**
	 * Filled in document order, one CT_Column per col child, and empty when no col child appears.
	 */
	public List<CT_Column> col = new ArrayList<CT_Column>();
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "equalWidth");
		if (value != null) equalWidth = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space");
		// space and num are parsed as long, so "2" gives BigInteger 2, while bad text throws
		// NumberFormatException and leaves sep unset.
		if (value != null) space = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "num");
		if (value != null) num = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sep");
		if (value != null) sep = new String(value);
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		// The new record is added before it is returned, so whatever is later stored in it can be
		// seen through col.
		if ("col".equals(localName)) {
			CT_Column tmp = new CT_Column();
			col.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_Columns' sholdn't have child element '"+ localName+  "'!");
	}
}
