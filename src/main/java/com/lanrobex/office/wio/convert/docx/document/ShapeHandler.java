/*
 * Handles a shape element whose only recognised child is imagedata. That child goes to a single
 * ImageDataHandler, created in the constructor and reused for every imagedata, which reports the
 * relationship id to the given consumer. All other children are handed to the parser as unknown
 * tags.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ShapeHandler extends OOXMLFixedTagHandler 
{
	protected ImageDataHandler _imageDataHandler;

	public ShapeHandler(ImageDataHandler.IImageDataConsumer consumer)
	{
		super(-5,"shape");
		_imageDataHandler = new ImageDataHandler(consumer);
	}

	@Override
	public void StartParsingTag( String tag, Attributes atts, OOXMLParser xmlparser ) throws OOXMLException
	{
		super.StartParsingTag(tag, atts, xmlparser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String namespaceURI, Attributes atts) throws SAXException
	{
		// The tag is stripped using namespace -5, the same id this handler and ImageDataHandler
		// are constructed with.
		String tagName = StripTagName(namespaceURI,parser.GetNameSpaceByID(-5));
		if (tagName.compareTo("imagedata") == 0)
			StartAndPushHandler(_imageDataHandler, parser, namespaceURI, atts);
		else
			parser.StartUnknownTag();
	}
	
}
