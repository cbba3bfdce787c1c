/*
 * Passes each chunk of character data inside a delText element unchanged to the weakly held run
 * content consumer's text method. With SAX, one element's text may arrive in several chunks.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

public class DocxDelTextHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IRunContentConsumer> _consumer;

	public DocxDelTextHandler(IRunContentConsumer consumer) {
		super("delText");
		_consumer = new WeakReference<IRunContentConsumer>(consumer);
	}

	@Override
	public void CharactersHandler(OOXMLParser parser, char[] chars, int start,
			int length) throws OOXMLException {
		_consumer.get().text(chars, start, length);
	}
}
