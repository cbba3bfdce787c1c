/*
 * Records a grid revision: setAttributes parses the required numeric id, and
 * getHandlerWithSetMember builds the CT_TblGridBase that holds the grid columns.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblGridChange extends ElementRecord {

	public BigInteger id;

	public CT_TblGridBase tblGrid;

	public CT_TblGridChange() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;
		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"id");
		// The id is required: when it is absent, Long.parseLong(null) throws
		// NumberFormatException, as does any value outside the long range; "7" yields BigInteger
		// 7.
		this.id = BigInteger.valueOf(Long.parseLong(attr));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		if ("tblGrid".equals(localName_)) {
			this.tblGrid = new CT_TblGridBase();
			return this.tblGrid;
		}

		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TblGridChange' sholdn't have child element '")
				.append(localName_).append("'!").toString());
	}
}
