package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * bookmarkStart: the bookmark is opened under its id (bookmarkEnd names only the id); its name
 * goes as the display name, with the cell range of a table column bookmark.
 */
public class DocxBookmarkStartHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxBookmarkStartHandler(IDocxDocument docx) {
		super("bookmarkStart");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String id = getAttribute(attributes, "id", parser);
		if (id == null) {
			throw new OOXMLException();
		}
		_docx.get().startBookmark(id, getAttribute(attributes, "colFirst", parser),
				getAttribute(attributes, "colLast", parser), getAttribute(attributes, "name", parser));
	}
}
