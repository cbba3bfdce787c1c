/*
 * Parses a cell-margin element whose tag name is chosen by the caller, as a sequence of top, left,
 * bottom and right children. Each child is read by a separate DocxTblWHandler reporting to one
 * shared width observer, so the same structure serves differently named margin elements.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;

public class DocxTblCellMarginsHandler extends OOXMLSequenceHandler {

	public DocxTblCellMarginsHandler(DocxTblWHandler.ITblWObserver observer, String tagName) {
		super(tagName);
		
		_sequenceDescription = new OOXMLSequenceDescriptor[] 
		{ 
				
				new DocxSequenceDescriptor("top", new DocxTblWHandler(observer)),
				new DocxSequenceDescriptor("left", new DocxTblWHandler(observer)),
				new DocxSequenceDescriptor("bottom", new DocxTblWHandler(observer)),
				new DocxSequenceDescriptor("right", new DocxTblWHandler(observer)),
			
		};
	}

}
