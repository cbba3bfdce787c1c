/*
 * Reads the integer attributes "t", "l", "b" and "r" of an attribute-only element, giving 0 to any
 * that is missing. It then reports them to the consumer in the order top, left, bottom, right.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class RectHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IRectConsumer {
		void rect(int t, int l, int b, int r);
	}
	
	IRectConsumer _consumer;
	
	/**
	 * Unlike the point and size handlers, the caller sets the namespace and tag name.
	 */
	public RectHandler(int namespace, String name, IRectConsumer consumer) {
		super(namespace, name);
		_consumer = consumer;
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attrs, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attrs, parser);

        String t = getAttribute(attrs, "t", parser);
        String l = getAttribute(attrs, "l", parser);
        String b = getAttribute(attrs, "b", parser);
        String r = getAttribute(attrs, "r", parser);

        // Example: an element with t="10" b="50" gives rect(10, 0, 50, 0).
        int top = 0,
        	left = 0,
        	bottom = 0,
        	right = 0;
         
        if (t != null) {
        	top = Integer.parseInt(t);
        }
        if (l != null) {
        	left = Integer.parseInt(l);
        }
        if (b != null) {
        	bottom = Integer.parseInt(b);
        }
        if (r != null) {
        	right = Integer.parseInt(r);
        }

       	// Called on every element whatever attributes it has, so the consumer must not be null.
       	_consumer.rect(top, left, bottom, right); 
	}

}
