/*
 * Passes the character data of instrText elements to the document, which appends it to the formula
 * of the field being read.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

/**
 * instrText: a piece of the formula of the field being read.
 */
public class DocxInstrTextHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxInstrTextHandler(IDocxDocument docx) {
		super("instrText");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void CharactersHandler(OOXMLParser parser, char[] text, int start, int length) throws OOXMLException {
		// SAX may deliver one text node in several chunks, so each chunk is appended in order.
		_docx.get().appendFieldFormulaText(new String(text, start, length));
	}
}
