/*
 * Reads an InkML sampleRate element's uniform flag and its required numeric value. The element
 * takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class SampleRateType
		extends ElementRecord
{
	public boolean uniform;
	public BigDecimal value2;

	public SampleRateType()
	{
		this.uniform = true;
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("", "uniform");
		if (value != null) {
			// "true" in any letter case, or "1", counts as true. Any other text, such as "0" or
			// "yes", gives false. When the attribute is absent, the constructor's true stays.
			this.uniform = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("", "value");
		this.value2 = BigDecimal.valueOf(Double.parseDouble(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'SampleRateType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
