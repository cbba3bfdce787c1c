/*
 * Reads the id of each bookmarkEnd and hands it to the document, which closes the bookmark opened
 * under that id.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * bookmarkEnd: closes the bookmark opened under the same id.
 */
public class DocxBookmarkEndHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxBookmarkEndHandler(IDocxDocument docx) {
		super("bookmarkEnd");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String id = getAttribute(attributes, "id", parser);
		// A missing id stops the parse with an OOXMLException, because the bookmark to close can
		// only be found by its id.
		if (id == null) {
			throw new OOXMLException();
		}
		_docx.get().endBookmark(id);
	}
}
