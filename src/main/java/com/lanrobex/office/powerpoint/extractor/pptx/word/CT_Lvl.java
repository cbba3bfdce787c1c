/*
 * Reads the ilvl, tplc and tentative attributes of one WordprocessingML Lvl element; ilvl becomes
 * a BigInteger and the other two stay text.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML Lvl element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_Lvl extends ElementRecord {
	public BigInteger ilvl;
	public String tplc;
	public String tentative;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// An ilvl of "0" gives 0; non-numeric text throws NumberFormatException before tplc and
		// tentative are read.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ilvl");
		if (value != null) {
			ilvl = new BigInteger(value);
		}
		// tplc is stored as the literal attribute text; no numeric decoding happens here.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tplc");
		if (value != null) {
			tplc = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tentative");
		if (value != null) {
			tentative = value;
		}
	}

	/**
	 * Children are not stored; each one gets a fresh UnknowElementRecord.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
