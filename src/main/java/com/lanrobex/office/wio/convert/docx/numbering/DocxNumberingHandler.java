/*
 * Root handler for the numbering part. It dispatches abstractNum and num elements in the main
 * namespace (ID -1) to their handlers. Each handler is built once here around the same document.
 */
package com.lanrobex.office.wio.convert.docx.numbering;

import com.lanrobex.office.OOXML.OOXMLChoiceHandler;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.util.HashMap;

public class DocxNumberingHandler extends OOXMLChoiceHandler {

	public DocxNumberingHandler(IDocxDocument docx) {
		super("numbering");

		HashMap<String, OOXMLTagHandler> map = new HashMap<String, OOXMLTagHandler>();
		map.put("abstractNum", new DocxAbstractNumHandler(docx));
		map.put("num", new DocxNumHandler(docx));
		_map.put(-1, map);
	}
}
