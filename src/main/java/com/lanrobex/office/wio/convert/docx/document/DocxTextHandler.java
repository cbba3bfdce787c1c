/*
 * Passes the character data of a text element straight to the run content consumer, with no
 * buffering, once per CharactersHandler call.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

// 	CT_Text
public class DocxTextHandler extends OOXMLFixedTagAttrOnlyHandler {
	
	protected WeakReference<IRunContentConsumer> _consumer;

	public DocxTextHandler(IRunContentConsumer consumer) {
		super("t");
		_consumer = new WeakReference<IRunContentConsumer>(consumer);
	}

	@Override
	public void CharactersHandler(OOXMLParser parser, char[] text, int len,
			int startIdx) throws OOXMLException {
		// The argument order is length before start index in both this callback and
		// IRunContentConsumer.text.
		_consumer.get().text(text, len, startIdx);
	}
}
