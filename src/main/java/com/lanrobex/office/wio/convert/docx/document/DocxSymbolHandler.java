/*
 * Handles a sym element by reading its font and char attributes, parsing char as a hexadecimal
 * unsigned short, and passing both to the run content consumer's insertSymbol.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.util.HexConverter;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxSymbolHandler extends OOXMLFixedTagAttrOnlyHandler {

	protected WeakReference<IRunContentConsumer> _consumer;
	
	public DocxSymbolHandler(IRunContentConsumer consumer) {
		super("sym");
		if (consumer != null)
			_consumer = new WeakReference<>(consumer);
	}

	@Override
	public void StartParsingTag(String startTag, Attributes attr,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(startTag, attr, parser);
		String font = getAttribute(attr, "font", parser);
		String charc = getAttribute(attr, "char", parser);
		// Both attributes are required; if either is missing, no symbol is inserted and the
		// element is simply consumed.
		if (font == null || charc == null)
			return;
		int charNo = HexConverter.getHexUShort(charc);
		_consumer.get().insertSymbol(font, charNo);
	}
}
