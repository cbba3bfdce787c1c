/*
 * Root handler for a header or footer element; it adds nothing to the inherited block-level
 * parsing beyond the element name.
 */
package com.lanrobex.office.wio.convert.docx.headersFooters;

import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxBlockLevelElts;

public class DocxHeaderFooterHandler extends DocxBlockLevelElts {

	public DocxHeaderFooterHandler(String aName, IDocxDocument docx) {
		super(aName, docx);
	}
}
