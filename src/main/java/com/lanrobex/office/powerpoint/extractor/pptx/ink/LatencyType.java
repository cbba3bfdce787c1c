/*
 * Reads the numeric value attribute of an InkML latency element into a BigDecimal. The element
 * accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class LatencyType
		extends ElementRecord
{
	public BigDecimal value2;

	public LatencyType()
	{
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("", "value");
		// The attribute is required: a missing value makes parseDouble throw NullPointerException,
		// and non-numeric text throws NumberFormatException. Because the value passes through
		// double, "100" becomes 100.0 with scale 1.
		value2 = BigDecimal.valueOf(Double.parseDouble(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'LatencyType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
