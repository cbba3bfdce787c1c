/*
 * Handles the attribute-only commentRangeEnd element by reading its id attribute and telling the
 * document that the comment range with that id ends here. The document is held through a weak
 * reference.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxCommentEndHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxCommentEndHandler(IDocxDocument docx) {
		super("commentRangeEnd");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String id = getAttribute(attributes, "id", parser);
		// An end marker without an id is rejected with an exception instead of being ignored.
		if (id == null) {
			throw new OOXMLException();
		}
		_docx.get().endComment(id);
	}

}
