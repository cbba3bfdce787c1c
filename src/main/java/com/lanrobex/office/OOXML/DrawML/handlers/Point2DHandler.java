/*
 * Reads the integer "x" and "y" attributes of an attribute-only element and reports them to an
 * IPointConsumer. XfrmHandler uses it for off and chOff, and its consumers decide whether to
 * convert units.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class Point2DHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IPointConsumer {
		void point(int x, int y);
	}
	
	IPointConsumer _consumer;
	
	public Point2DHandler(IPointConsumer consumer) {
		super(null);
		_consumer = consumer;
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attrs, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attrs, parser);
		
        String x = getAttribute(attrs, "x", parser);
        String y = getAttribute(attrs, "y", parser);
                
        // Both attributes must be present; if either is missing nothing is reported, with no
        // default of 0.
        if (x != null && y != null && _consumer != null) {
        	// parseInt throws NumberFormatException on non-integer text or on values outside the
        	// int range.
        	_consumer.point(Integer.parseInt(x), Integer.parseInt(y)); 
        }
	}

}
