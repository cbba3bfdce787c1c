package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

/**
 * Reads cx and cy of an extent element and reports them as ints, unconverted.
 */
public class Size2DHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface ISizeConsumer {
		void size(int x, int y);
	}
	
	ISizeConsumer _consumer;
	
	public Size2DHandler(ISizeConsumer consumer) {
		super(null);
		_consumer = consumer;
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attrs, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attrs, parser);
		
        String x = getAttribute(attrs, "cx", parser);
        String y = getAttribute(attrs, "cy", parser);
                
        // A size is reported only when both attributes and a consumer are present. A value outside
        // int range throws NumberFormatException.
        if (x != null && y != null && _consumer != null) {
        	int ix = Integer.parseInt(x); 
        	int iy = Integer.parseInt(y);          	

        	_consumer.size(ix,iy);
        }
	}

}
