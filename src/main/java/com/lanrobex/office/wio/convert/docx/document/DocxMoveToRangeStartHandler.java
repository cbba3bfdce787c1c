package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

/**
 * moveToRangeStart: a mark of a tracked move. The document model keeps no move ranges (the moved text
 * itself comes as deleted and inserted runs), so the mark is only read past.
 */
public class DocxMoveToRangeStartHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxMoveToRangeStartHandler(IDocxDocument docx) {
		super("moveToRangeStart");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}
}
