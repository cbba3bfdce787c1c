/*
 * Parses an InkML timestamp element's attributes into typed fields: id and timestampRef as text,
 * time and timeOffset as integers, and timeString as a Date. No child elements are allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class TimestampType
		extends ElementRecord
{
	public String id;
	public BigInteger time;
	public String timestampRef;
	public Date timeString;
	public BigInteger timeOffset;

	public TimestampType()
	{
		// timeOffset defaults to zero, so it is non-null even when the attribute is absent. time
		// and timeString stay null instead.
		this.timeOffset = BigInteger.ZERO;
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		// Read without a null check, so xml:id must be present.
		this.id = new String(value);
		value = attributes.getValue("", "time");
		if (value != null) {
			// Parsing goes through long, so time must be a plain integer within the signed 64-bit
			// range: "1500" works, while "1.5" throws NumberFormatException.
			this.time = BigInteger.valueOf(Long.parseLong(value));
		}
		value = attributes.getValue("", "timestampRef");
		if (value != null) {
			this.timestampRef = new String(value);
		}
		value = attributes.getValue("", "timeString");
		if (value != null)
			this.timeString = DateTimeType.parseDateTime(value);
		value = attributes.getValue("", "timeOffset");
		if (value != null) {
			this.timeOffset = BigInteger.valueOf(Long.parseLong(value));
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'TimestampType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
