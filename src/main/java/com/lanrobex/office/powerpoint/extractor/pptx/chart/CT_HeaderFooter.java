/*
 * Holds six optional ST_XstringType children and three boolean flags for a header/footer element.
 * setAttributes reads the flags from the element's attributes. getHandlerWithSetMember creates,
 * stores and returns a new record for each recognised child name so that the caller can fill it
 * in.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_HeaderFooter complex type.
 */
public class CT_HeaderFooter extends ElementRecord {

	public ST_XstringType oddHeader;
	public ST_XstringType oddFooter;
	public ST_XstringType evenHeader;
	public ST_XstringType evenFooter;
	public ST_XstringType firstHeader;
	public ST_XstringType firstFooter;
	/**
	 * When an attribute is absent its default stays in place: alignWithMargins starts true and the
	 * other two flags start false.
	 */
	public boolean alignWithMargins = true;
	public boolean differentOddEven = false;
	public boolean differentFirst = false;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
		value = attr.getValue("", "alignWithMargins");
		if (value != null) {
			// "true" in any letter case, or "1", gives true. Any other present value, such as "0"
			// or "yes", gives false, so a present attribute always overrides the default.
			this.alignWithMargins = (Boolean.parseBoolean(value)) || ("1".equals(value));
		}

		value = attr.getValue("", "differentOddEven");
		if (value != null) {
			this.differentOddEven = (Boolean.parseBoolean(value)) || ("1".equals(value));
		}

		value = attr.getValue("", "differentFirst");
		if (value != null) {
			this.differentFirst = (Boolean.parseBoolean(value)) || ("1".equals(value));
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("oddHeader".equals(localName)) {
			// A repeated child with the same name replaces the earlier record in its field.
			oddHeader = new ST_XstringType();
			return oddHeader;
		} else if ("oddFooter".equals(localName)) {
			oddFooter = new ST_XstringType();
			return oddFooter;
		} else if ("evenHeader".equals(localName)) {
			evenHeader = new ST_XstringType();
			return evenHeader;
		} else if ("evenFooter".equals(localName)) {
			evenFooter = new ST_XstringType();
			return evenFooter;
		} else if ("firstHeader".equals(localName)) {
			firstHeader = new ST_XstringType();
			return firstHeader;
		} else if ("firstFooter".equals(localName)) {
			firstFooter = new ST_XstringType();
			return firstFooter;
		}

		// Any name other than the six above throws an unchecked exception instead of being
		// skipped.
		throw new RuntimeException("Element 'CT_HeaderFooter' sholdn't have child element '" + localName + "'!");
	}

}
