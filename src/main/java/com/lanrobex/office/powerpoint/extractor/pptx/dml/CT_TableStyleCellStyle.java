/*
 * Holds cell formatting for a table style. No attributes are read, and each of the four known
 * child elements creates, stores and returns a new record in the matching field, while any other
 * child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableStyleCellStyle extends ElementRecord {

	public CT_TableCellBorderStyle tcBdr;
	public CT_FillProperties fill;
	public CT_StyleMatrixReference fillRef;
	public CT_Cell3D cell3D;
	
	public CT_TableStyleCellStyle(){
		// All four fields stay null until their child element appears, and a repeated child
		// replaces the earlier record.
		tcBdr = null;
		fill = null;
		fillRef = null;
		cell3D = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

        if ("tcBdr".equals(name)) {
			tcBdr = new CT_TableCellBorderStyle();
			return tcBdr;
        } else
        if ("fill".equals(name)) {
			fill = new CT_FillProperties();
			return fill;
        } else
        if ("fillRef".equals(name)) {
			fillRef = new CT_StyleMatrixReference();
			return fillRef;
        } else
        if ("cell3D".equals(name)) {
			cell3D = new CT_Cell3D();
			return cell3D;
        } else
        {
			throw new RuntimeException("Element 'CT_TableStyleCellStyle' sholdn't have child element '" + name + "'!");
		}
	}
}
