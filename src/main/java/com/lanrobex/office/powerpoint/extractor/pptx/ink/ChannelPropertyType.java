/*
 * Reads the channel, name, value and units attributes of an element that may not have children.
 * value is parsed into a BigDecimal held in value2, and the rest are kept as text.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChannelPropertyType extends ElementRecord {

	public String channel;
	public String name;
	public BigDecimal value2;
	public String units;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// channel
		val = attributes.getValue("", "channel");
		// channel, name and value are required: a missing one ends parsing with a
		// NullPointerException, thrown by new String or by Double.parseDouble.
		channel = new String(val);
		
		// name
		val = attributes.getValue("", "name");
		name = new String(val);
		
		// value
		val = attributes.getValue("", "value");
		// The conversion goes through double, so "0.5" gives 0.5, and non-numeric text throws
		// NumberFormatException.
		value2 = BigDecimal.valueOf(Double.parseDouble(val));
		
		// units
		val = attributes.getValue("", "units");
		if (val != null) {
			units = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'channelPropertyType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
