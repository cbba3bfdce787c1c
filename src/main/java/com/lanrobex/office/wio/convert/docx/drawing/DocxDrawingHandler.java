/*
 * Handles a drawing element by sending its inline and anchor children to newly created
 * InlineHandler or AnchorHandler instances. Each of these gets the run content consumer passed to
 * the constructor, and any other child goes to the parser as an unknown tag. Unlike the handlers
 * around it, this one holds the consumer through an ordinary strong reference.
 */
package com.lanrobex.office.wio.convert.docx.drawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;
import com.lanrobex.office.wio.convert.docx.txbxContent.AnchorHandler;
import com.lanrobex.office.wio.convert.docx.txbxContent.InlineHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxDrawingHandler extends OOXMLFixedTagWithChildrenHandler {


	IRunContentConsumer consumer;

	public DocxDrawingHandler(IRunContentConsumer delegate) {
		super("drawing");
		consumer = delegate;
	}

	@Override
	protected void OnTagEnd(OOXMLParser xmlparser) throws OOXMLException {
		super.OnTagEnd(xmlparser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String namespaceURI,
			Attributes atts) throws SAXException {
		// Children are matched by local name after stripping namespace -1001. A fresh handler is
		// created per child, so no handler state carries from one drawing to the next.
		String tagName = StripTagName(namespaceURI,
				parser.GetNameSpaceByID(-1001));
		if ("inline".equals(tagName)) {


			StartAndPushHandler(new InlineHandler(consumer), parser,
					namespaceURI, atts);
		}else if("anchor".equals(tagName)){
			StartAndPushHandler(new AnchorHandler(consumer), parser,
					namespaceURI, atts);
			
		}		
		else
			parser.StartUnknownTag();
	}

	
}
