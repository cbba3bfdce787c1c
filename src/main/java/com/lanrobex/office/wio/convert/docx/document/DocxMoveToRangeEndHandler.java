package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

/**
 * moveToRangeEnd: a mark of a tracked move. The document model keeps no move ranges (the moved text
 * itself comes as deleted and inserted runs), so the mark is only read past.
 */
public class DocxMoveToRangeEndHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected WeakReference<IDocxDocument> _docx;

	public DocxMoveToRangeEndHandler(IDocxDocument docx) {
		super("moveToRangeEnd");
		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
	}
}
