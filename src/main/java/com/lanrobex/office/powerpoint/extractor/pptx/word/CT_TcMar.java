/*
 * Holds a table cell's margins as optional CT_TblWidth records for up to six sides, filled the
 * same way as CT_TcBorders. A known child name sets its field to a new record, the last repeat
 * wins, and other names get an unstored UnknowElementRecord.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML TcMar element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_TcMar extends ElementRecord {
	/**
	 * Each margin keeps w and type as the unparsed strings that CT_TblWidth reads.
	 */
	public CT_TblWidth top;
	public CT_TblWidth start;
	public CT_TblWidth left;
	public CT_TblWidth bottom;
	public CT_TblWidth end;
	public CT_TblWidth right;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("top".equals(localName)) {
			top = new CT_TblWidth();
			return top;
		} else if ("start".equals(localName)) {
			start = new CT_TblWidth();
			return start;
		} else if ("left".equals(localName)) {
			left = new CT_TblWidth();
			return left;
		} else if ("bottom".equals(localName)) {
			bottom = new CT_TblWidth();
			return bottom;
		} else if ("end".equals(localName)) {
			end = new CT_TblWidth();
			return end;
		} else if ("right".equals(localName)) {
			right = new CT_TblWidth();
			return right;
		}
		return new UnknowElementRecord();
	}
}
