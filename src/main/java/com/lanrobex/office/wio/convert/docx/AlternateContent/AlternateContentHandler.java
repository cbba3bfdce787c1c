/*
 * Parses an AlternateContent element (namespace id -10). Saving through the given saver starts
 * when the tag starts and stops when it ends, after the base class has finished. Choice children
 * are skipped as unknown tags. Only a Fallback child is parsed: a FallbackHandler gets the same
 * consumer and saver and opens its own saving span inside this one.
 */
package com.lanrobex.office.wio.convert.docx.AlternateContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AlternateContentHandler extends OOXMLFixedTagWithChildrenHandler {

	protected IRunContentConsumer consumer;
	protected OOXMLParser.ISaver saver;

	public AlternateContentHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver) {
		super(-10, "AlternateContent");
		// The saver is kept only when it is non-null, and the consumer only when the saver is
		// non-null too. Otherwise both fields stay null and are handed to FallbackHandler as null.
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
				.GetNameSpaceByID(-10);
		final String tag = StripTagName(name, namespace);

		if (tag.compareTo("Choice") == 0) {
			parser.StartUnknownTag();

		} else if (tag.compareTo("Fallback") == 0) {
			StartAndPushHandler(new FallbackHandler(consumer, saver), parser,
					name, attrList);

		} else {
			parser.StartUnknownTag();
		}
	}

}
