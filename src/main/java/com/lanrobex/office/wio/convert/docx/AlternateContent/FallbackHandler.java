/*
 * Parses a Fallback element (namespace id -10) and saves through the given saver between the tag's
 * start and end. Only a pict child in the namespace with id -1 is parsed, by a DocxPictHandler
 * that gets the consumer, the saver and a true flag; all other children are skipped as unknown
 * tags.
 */
package com.lanrobex.office.wio.convert.docx.AlternateContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.DocxPictHandler;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FallbackHandler extends OOXMLFixedTagWithChildrenHandler {

	protected IRunContentConsumer consumer;
	protected OOXMLParser.ISaver saver;

	public FallbackHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver) {
		super(-10, "Fallback");
		// The consumer is kept only if the saver is non-null too, so a null saver gives
		// DocxPictHandler null for both.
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

		if (tag.compareTo("pict") == 0) {
			StartAndPushHandler(new DocxPictHandler(consumer, saver, true),
					parser, name, attrList);
		} else {
			parser.StartUnknownTag();
		}
	}

}
