/*
 * Handles a pict element by sending each recognised VML child element to a dedicated shape
 * handler. Each handler is pushed onto the parser stack and receives the same consumer, saver and
 * fallback flag, so the shapes it builds go to the same consumer. Unrecognised children are
 * skipped through StartUnknownTag, and the pict element itself only delegates its start and end
 * handling to the base class.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.vml.ArcHandler;
import com.lanrobex.office.wio.convert.docx.vml.CurveHandler;
import com.lanrobex.office.wio.convert.docx.vml.GroupHandler;
import com.lanrobex.office.wio.convert.docx.vml.ImageHandler;
import com.lanrobex.office.wio.convert.docx.vml.LineHandler;
import com.lanrobex.office.wio.convert.docx.vml.OvalHandler;
import com.lanrobex.office.wio.convert.docx.vml.PolylineHandler;
import com.lanrobex.office.wio.convert.docx.vml.RectHandler;
import com.lanrobex.office.wio.convert.docx.vml.RoundRectHandler;
import com.lanrobex.office.wio.convert.docx.vml.ShapeTypeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxPictHandler extends OOXMLFixedTagHandler {

	protected OOXMLParser.ISaver saver;
	protected IRunContentConsumer consumer;	
	
	protected boolean isFromFallback = false;
	
	/**
	 * The consumer is stored only when a saver is given, so with a null saver both fields stay
	 * null and the child shape handlers receive nulls.
	 */
	public DocxPictHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("pict");
		if (saver != null) {
			this.saver = saver;
			if (consumer != null) {
				this.consumer = consumer;
			}
		}
		this.isFromFallback = isFromFallback;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser)
			throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName, Attributes attributes) throws SAXException {
		// Child names are stripped against namespace -5, and each recognised name gets a new
		// handler for that element's subtree.
		String tagName = StripTagName(localName, parser.GetNameSpaceByID(-5));
		if(tagName.compareTo("arc") ==0){
			this.StartAndPushHandler(new ArcHandler(consumer, saver, isFromFallback), parser, localName, attributes);
		}
		else if(tagName.compareTo("curve") ==0){
			this.StartAndPushHandler(new CurveHandler(consumer, saver, isFromFallback), parser, localName, attributes);
		}
		else if (tagName.compareTo("group") == 0) {
			StartAndPushHandler(new GroupHandler(consumer, saver, isFromFallback), parser,
					localName, attributes);
		}
		else if (tagName.compareTo("image") == 0) {
			StartAndPushHandler(new ImageHandler(consumer, saver, isFromFallback), parser,
					localName, attributes);
		}
		else if (tagName.compareTo("line") == 0){
			StartAndPushHandler(new LineHandler(consumer, saver, isFromFallback), parser, localName, attributes);
		}
		else if (tagName.compareTo("oval") == 0){
			StartAndPushHandler(new OvalHandler(consumer, saver, isFromFallback), parser, localName, attributes);
		}
		else if(tagName.compareTo("polyline") == 0){
			StartAndPushHandler(new PolylineHandler(consumer, saver, isFromFallback), parser, localName, attributes);
		}
		else if(tagName.compareTo("rect") == 0){
			StartAndPushHandler(new RectHandler(consumer, saver, isFromFallback), parser, localName, attributes);
		}
		else if(tagName.compareTo("roundrect") == 0){
			StartAndPushHandler(new RoundRectHandler(consumer, saver, isFromFallback), parser, localName, attributes);
		}
		else if(tagName.compareTo("shape") ==0){
			StartAndPushHandler(new com.lanrobex.office.wio.convert.docx.vml.ShapeHandler(consumer, saver,
					isFromFallback), parser, localName, attributes);
		}
		else if(tagName.compareTo("shapetype") == 0){
			// The shapetype handler is the only one built without the fallback flag.
			StartAndPushHandler(new ShapeTypeHandler(consumer, saver), parser, localName, attributes);
		}
		else {
			// Any other child element, along with its content, is skipped as an unknown tag.
			parser.StartUnknownTag();
		}
	}
}
