package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

/**
 * moveFromRangeEnd: a mark of a tracked move. The document model keeps no move ranges (the moved text
 * itself comes as deleted and inserted runs), so the mark is only read past.
 */
public class DocxMoveFromRangeEndHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxMoveFromRangeEndHandler(IDocxDocument docx) {
		super("moveFromRangeEnd");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}
}
