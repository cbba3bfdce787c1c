/*
 * Parses a tblBorders element as a sequence of top, left, bottom, right, insideH and insideV
 * children. Each child is handled by its own DocxBorderHandler, and all six handlers are built
 * with the same observer and theme, so every side reports to one observer.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;

public class DocxTblBorderHandler extends OOXMLSequenceHandler {
	public DocxTblBorderHandler(DocxBorderHandler.IDocxBorderObserver observer, DrawMLTheme theme) {
		super("tblBorders");
		
		_sequenceDescription = new OOXMLSequenceDescriptor[] 
		{ 
			new DocxSequenceDescriptor("top", new DocxBorderHandler(observer,theme) ),
			new DocxSequenceDescriptor("left", new DocxBorderHandler(observer, theme) ),
			new DocxSequenceDescriptor("bottom", new DocxBorderHandler(observer, theme) ),
			new DocxSequenceDescriptor("right", new DocxBorderHandler(observer, theme) ),
			new DocxSequenceDescriptor("insideH", new DocxBorderHandler(observer, theme) ),
			new DocxSequenceDescriptor("insideV", new DocxBorderHandler(observer, theme) ),
		};
	}
}
