/*
 * Handles the attribute-only commentRangeStart element by reading its id and calling startComment
 * on the weakly held document. It is the counterpart of the commentRangeEnd handling.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxCommentStartHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxCommentStartHandler(IDocxDocument docx) {
		super("commentRangeStart");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String id = getAttribute(attributes, "id", parser);
		// A start marker without an id fails the parse with an exception, so startComment is only
		// called with a non-null id.
		if (id == null) {
			throw new OOXMLException();
		}
		_docx.get().startComment(id);
	}

}
