/*
 * Captures one InkML sourceProperty element: a required name, a required numeric value and
 * optional units text. The element has no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class SourcePropertyType
		extends ElementRecord
{
	public String name;
	public BigDecimal value2;
	public String units;

	public SourcePropertyType()
	{
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		// name and value must both be present. A missing name makes new String(null) throw
		// NullPointerException, and a missing or non-numeric value makes parseDouble throw. The
		// value passes through double, so "2.50" is stored as 2.5.
		value = attributes.getValue("", "name");
		this.name = new String(value);
		value = attributes.getValue("", "value");
		this.value2 = BigDecimal.valueOf(Double.parseDouble(value));
		value = attributes.getValue("", "units");
		if (value != null) {
			this.units = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'SourcePropertyType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
