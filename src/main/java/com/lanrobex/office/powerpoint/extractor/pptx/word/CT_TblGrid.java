/*
 * Holds a parsed table grid. getHandlerWithSetMember creates one record per child element: each
 * gridCol is appended to a list and the tblGridChange record is kept in a field, while
 * setAttributes reads nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblGrid extends ElementRecord {

	/**
	 * Keeps every gridCol in document order, duplicates included.
	 */
	public List<CT_TblGridCol> gridCol = new ArrayList<CT_TblGridCol>();

	public CT_TblGridChange tblGridChange;

	public CT_TblGrid() {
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

		if ("tblGridChange".equals(localName_)) {
			this.tblGridChange = new CT_TblGridChange();
			return this.tblGridChange;
		}

		// Any other child name stops parsing with an unchecked exception that names the child.
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TblGrid' sholdn't have child element '")
				.append(localName_).append("'!").toString());
	}
}
