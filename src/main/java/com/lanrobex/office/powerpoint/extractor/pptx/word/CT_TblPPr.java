/*
 * Parses the floating-table positioning attributes of one element into ten public fields: four
 * distances from surrounding text, the vertical and horizontal anchors, and an X and a Y position,
 * each with a matching Spec string. Numeric attributes go through Long.parseLong into BigInteger,
 * and text attributes are kept as strings. Every attribute is optional, so each absent one leaves
 * its field null. The element has no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblPPr extends ElementRecord {

	public BigInteger leftFromText;

	public BigInteger rightFromText;

	public BigInteger topFromText;

	public BigInteger bottomFromText;

	public String vertAnchor;

	public String horzAnchor;

	public String tblpXSpec;

	public BigInteger tblpX;

	public String tblpYSpec;

	public BigInteger tblpY;

	public CT_TblPPr() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		// Each attribute is read by namespace URI and local name, so an attribute of the same name
		// in no namespace or in another namespace returns null and is skipped.
		String attr = null;
		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"leftFromText");
		if (attr != null) {
			// A distance such as "144" becomes BigInteger 144; non-integer text or a value beyond
			// the long range throws NumberFormatException and stops the remaining attributes from
			// being read.
			this.leftFromText = BigInteger.valueOf(Long.parseLong(attr));
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"rightFromText");
		if (attr != null) {
			this.rightFromText = BigInteger.valueOf(Long.parseLong(attr));
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"topFromText");
		if (attr != null) {
			this.topFromText = BigInteger.valueOf(Long.parseLong(attr));
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"bottomFromText");
		if (attr != null) {
			this.bottomFromText = BigInteger.valueOf(Long.parseLong(attr));
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"vertAnchor");
		if (attr != null) {
			this.vertAnchor = new String(attr);
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"horzAnchor");
		if (attr != null) {
			this.horzAnchor = new String(attr);
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"tblpXSpec");
		if (attr != null) {
			this.tblpXSpec = new String(attr);
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"tblpX");
		if (attr != null) {
			// tblpX and tblpY are parsed as whole numbers; a negative offset such as "-200" is
			// accepted by Long.parseLong and stored as -200.
			this.tblpX = BigInteger.valueOf(Long.parseLong(attr));
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"tblpYSpec");
		if (attr != null) {
			this.tblpYSpec = new String(attr);
		}

		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"tblpY");
		if (attr != null) {
			this.tblpY = BigInteger.valueOf(Long.parseLong(attr));
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		throw new RuntimeException(
				new StringBuilder("Element 'CT_TblPPr' sholdn't have child element '")
						.append(localName_).append("'!").toString());
	}
}
