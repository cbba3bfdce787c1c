/*
 * Parses a Choice element (namespace id -10), records its Requires attribute, and saves through
 * the given saver from the tag's start until its end. Among its children only a drawing element in
 * the namespace with id -1 is parsed, by a DocxDrawingHandler that gets the consumer; every other
 * child is skipped as an unknown tag.
 */
package com.lanrobex.office.wio.convert.docx.AlternateContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;
import com.lanrobex.office.wio.convert.docx.drawing.DocxDrawingHandler;

import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChoiceHandler extends OOXMLFixedTagWithChildrenHandler {

	protected IRunContentConsumer consumer;
	protected OOXMLParser.ISaver saver;
	/**
	 * Holds the last Requires value read. A Choice without that attribute leaves any earlier value
	 * in place, and the field stays null if none was ever read.
	 */
	protected String Requires;

	public ChoiceHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver) {
		super(-10, "Choice");
		if (saver != null) {

			this.saver = saver;
			if (consumer != null) {
				this.consumer = consumer;
			}
		}
	}

	@Override
	protected void OnTagEnd(OOXMLParser reader) throws OOXMLException {
		super.OnTagEnd(reader);
		reader.stopSaving();
	}

	@Override
	public void StartParsingTag(String namespace, Attributes list,
			OOXMLParser reader) throws OOXMLException {
		super.StartParsingTag(namespace, list, reader);
		String Requires = list
				.getValue("Requires");
		if (Requires != null) {
			this.Requires = Requires;
		}
		// - start saving
		try {
			reader.startSaving(saver);
		} catch (IOException e) {
			throw new OOXMLException(e);
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attrList) throws SAXException {

		final OOXMLNameSpace namespace = parser
				.GetNameSpaceByID(-1);
		final String tag = StripTagName(name, namespace);

		if (tag.compareTo("drawing") == 0) {
			StartAndPushHandler(new DocxDrawingHandler(consumer), parser,
					name, attrList);
		} else {
			parser.StartUnknownTag();
		}
	}

}
