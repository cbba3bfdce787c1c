/*
 * Reads a font element's attributes and reports them in one call, with no child parsing. The
 * stripped tag name is passed along, so one instance can serve several font elements. The
 * pitchFamily attribute is delivered as the family argument.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class TextFontHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface ITextFontConsumer{
		void consumeFont(String tagName, String typeface, String family, String charset );
	}
	ITextFontConsumer _consumer; 

	
	public TextFontHandler(ITextFontConsumer consumer) {
		super(-1000, null);
		_consumer = consumer;
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		String tagName = StripTagName(name, parser);
		String typeface = getAttribute(attributes, "typeface", parser);
		String pitchFamily = getAttribute(attributes, "pitchFamily", parser);
		String charset = getAttribute(attributes, "charset", parser);
		// The raw attribute strings are passed unparsed, and the consumer is called before the
		// base class start handling.
		_consumer.consumeFont(tagName, typeface, pitchFamily, charset);
		super.StartParsingTag(name, attributes, parser);
	}
	

}
