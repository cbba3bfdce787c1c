/*
 * Reads the children of an object element and hands VML shape and shapetype elements to their
 * handlers, passing on the run consumer and the saver. Every other child is skipped with its
 * subtree.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.vml.ShapeHandler;
import com.lanrobex.office.wio.convert.docx.vml.ShapeTypeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * object (an embedded object): only its VML preview picture is kept, read as in a pict.
 */
public class DocxObjectHandler extends OOXMLFixedTagHandler {

	/**
	 * Held as a strong reference, unlike the weak ones in the other handlers, and passed unchanged
	 * to each shape handler.
	 */
	protected IRunContentConsumer _consumer;
	protected OOXMLParser.ISaver _saver;

	public DocxObjectHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver) {
		super("object");
		_consumer = consumer;
		_saver = saver;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName, Attributes attributes) throws SAXException {
		// Child names are stripped against the namespace the parser returns for id -5.
		String tagName = StripTagName(localName, parser.GetNameSpaceByID(-5));
		if ("shape".equals(tagName))
			StartAndPushHandler(new ShapeHandler(_consumer, _saver, false), parser, localName, attributes);
		else if ("shapetype".equals(tagName))
			StartAndPushHandler(new ShapeTypeHandler(_consumer, _saver), parser, localName, attributes);
		else
			parser.StartUnknownTag();
	}
}
