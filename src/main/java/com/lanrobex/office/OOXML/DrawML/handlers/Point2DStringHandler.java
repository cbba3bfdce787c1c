/*
 * Like Point2DHandler, it reads "x" and "y" from an attribute-only element. It hands them on as
 * raw strings, so no number parsing happens here and text that is not an integer passes through
 * unchanged.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class Point2DStringHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IPointStringConsumer {
		void point(String x, String y);
	}
	
	IPointStringConsumer _consumer;

	public Point2DStringHandler(IPointStringConsumer consumer) {
		super(null);
		_consumer = consumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attrs, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attrs, parser);

		String x = getAttribute(attrs, "x", parser);
		String y = getAttribute(attrs, "y", parser);

		// Both attributes must be present, and the consumer must be set, before point is called.
		if (x != null && y != null && _consumer != null) {
			_consumer.point(x,y);
		}
	}
}
