/*
 * Reads a line-spacing element and passes one integer to the consumer. A percent child gives a
 * percentage, and a points child gives the negated absolute spacing. Each child start element is
 * inspected for its "val" attribute and then skipped as unknown.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.util.UnitConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LineSpacingHandler extends  OOXMLFixedTagHandler {
	
	public interface ILineSpacingConsumer{
		/**
		 * Sets the line spacing. Non-negative numbers are a percentage, negative numbers indicate absolute line spacing in master dpi units.
		 * @param linespace the line spacing value
		 */
		void consumeLineSpacing(int linespace);
		
	}
	
	ILineSpacingConsumer _consumer;
	
	public LineSpacingHandler(ILineSpacingConsumer consumer)
	{
		super(-1000, "lnSpc");
		_consumer = consumer;
	}
	
	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, parser);
		if (tagName.equals("spcPct"))
		{
			String valStr = getAttribute(attributes, "val", parser);
			if (valStr != null)
			{
				// The raw value is divided by 1000 with truncation, so 150000 becomes 150.
				_consumer.consumeLineSpacing(Integer.parseInt(valStr)/1000);
			}
		}
		if (tagName.equals("spcPts"))
		{
			String valStr = getAttribute(attributes, "val", parser);
			if (valStr != null)
			{
				// The value is converted to master dpi, divided by 100 and negated, so the
				// consumer sees absolute spacing as a negative number.
				_consumer.consumeLineSpacing(-UnitConverter.PointsToMasterDpi(Integer.parseInt(valStr)) / 100);
			}
		}
		parser.StartUnknownTag();
	}

}
