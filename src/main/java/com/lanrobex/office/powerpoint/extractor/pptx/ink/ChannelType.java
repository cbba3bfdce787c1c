/*
 * Fills a record from its attributes. name is required, while type, default2 and orientation start
 * with fixed defaults that an attribute on the element overrides. min and max are parsed into
 * BigDecimal, and the others are kept as text. At most one mapping child from the InkML namespace
 * is kept, with a later one replacing an earlier one. Any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChannelType extends ElementRecord {

	public String id;
	public String name;
	/**
	 * These initial values stay whenever setAttributes finds no matching attribute, so this code
	 * never leaves type, default2 or orientation null.
	 */
	public String type = "decimal";
	public String default2 = "0";
	public BigDecimal min;
	public BigDecimal max;
	public String orientation = "+ve";
	public String respectTo;
	public String units;
	public MappingType mapping;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// id
		val = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (val != null) {
			id = new String(val);
		}
		
		// name
		val = attributes.getValue("", "name");
		// Unlike the other attributes, name has no null check; a missing name makes new
		// String(null) throw a NullPointerException.
		name = new String(val);
		
		// type
		val = attributes.getValue("", "type");
		if (val != null) {
			type = new String(val);
		}
		
		// default
		val = attributes.getValue("", "default");
		if (val != null) {
			default2 = new String(val);
		}
		
		// min
		val = attributes.getValue("", "min");
		if (val != null) {
			// min and max go through double, so "-1" gives -1.0, and non-numeric text throws
			// NumberFormatException.
			min = BigDecimal.valueOf(Double.parseDouble(val));
		}
		
		// max
		val = attributes.getValue("", "max");
		if (val != null) {
			max = BigDecimal.valueOf(Double.parseDouble(val));
		}
		
		// orientation
		val = attributes.getValue("", "orientation");
		if (val != null) {
			orientation = new String(val);
		}
		
		// respectTo
		val = attributes.getValue("", "respectTo");
		if (val != null) {
			respectTo = new String(val);
		}
		
		// units
		val = attributes.getValue("", "units");
		if (val != null) {
			units = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("mapping".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			mapping = new MappingType();
			return mapping;
		}
		throw new RuntimeException("Element 'ChannelType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
