/*
 * Relationship table for a secondary part, using the base class's in-memory storage unchanged.
 */
package com.lanrobex.office.wio.convert.docx.rels;

public class DocxSubDocumentRels extends DocxBaseRels {

	private static final long serialVersionUID = -2126986172313766431L;

	public DocxSubDocumentRels(String aDocummentRoot, String aDocummentFileName) {
		super(aDocummentRoot, aDocummentFileName);
	}
}
