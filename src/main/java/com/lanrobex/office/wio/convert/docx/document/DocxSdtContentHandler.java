package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.wio.convert.docx.IDocxDocument;

/**
 * Handles the content of a structured document tag as block-level elements.
 */
public class DocxSdtContentHandler extends DocxBlockLevelElts
{

	/**
	 * Reuses the block-level element handling for the sdtContent tag.
	 */
	public DocxSdtContentHandler(IDocxDocument docx)
	{
		super("sdtContent", docx);
	}


}
