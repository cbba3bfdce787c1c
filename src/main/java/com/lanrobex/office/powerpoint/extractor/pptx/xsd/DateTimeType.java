/*
 * Converts date-time text into a java.util.Date: setValue routes the element's text through
 * parseDateTime, attributes are ignored, and any child element raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DateTimeType extends ElementRecord implements BaseType
{
	public Date value;

	/**
	 * Accepts "2010-05-01T12:30:00Z" (whole seconds), "2010-05-01T12:30:00.123" or
	 * "2010-05-01T12:30:00". Null input throws NullPointerException.
	 */
	public static Date parseDateTime(String dateTimeString)
	{
		// New formatters are built on each call because SimpleDateFormat is not thread-safe; when
		// there is no Z, both read the time in the JVM default zone.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			String temp;
			if (dateTimeString.endsWith("Z"))
			{
				// The trailing Z marks UTC, so the time is read in UTC rather than the default zone.
				format2.setTimeZone(TimeZone.getTimeZone("UTC"));
				// Replacing T with a space keeps the length, so this index still marks the Z in
				// temp: "2010-05-01T12:30:00Z" gives z = 19 and parses "2010-05-01 12:30:00".
				int z = dateTimeString.lastIndexOf('Z');
				temp = dateTimeString.replace('T', ' ');
				temp = temp.substring(0, z);
				return format2.parse(temp);
			}
			else
			{
				temp = dateTimeString.replace('T', ' ');
				return temp.indexOf('.') >= 0 ? format1.parse(temp) : format2.parse(temp);
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			// Unparseable text prints its stack trace and then escapes unchecked, as a
			// RuntimeException wrapping the ParseException.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setValue(String value)
	{
		this.value = parseDateTime(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'dateTimeType' sholdn't have child element '" + localName + "'!");
	}

}
