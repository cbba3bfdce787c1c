/*
 * Has the same grid shape as CT_TblGrid without the change record: the only accepted child is
 * gridCol, and each one is appended as a new CT_TblGridCol. It is the grid type stored inside
 * CT_TblGridChange.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblGridBase extends ElementRecord {

	public List<CT_TblGridCol> gridCol = new ArrayList<CT_TblGridCol>();

	public CT_TblGridBase() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		if ("gridCol".equals(localName_)) {
			CT_TblGridCol tmp = new CT_TblGridCol();
			gridCol.add(tmp);
			return tmp;
		}

		// Unknown children, including tblGridChange, throw here.
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TblGridBase' sholdn't have child element '")
				.append(localName_).append("'!").toString());
	}
}
