/*
 * Records the attributes of one WordprocessingML LsdException element, converting only uiPriority
 * to a number and keeping the flag-like values as raw text.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML LsdException element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_LsdException extends ElementRecord {
	public String name;
	public String locked;
	/**
	 * Decimal text only: "99" gives 99, while "high" throws NumberFormatException from
	 * setAttributes after name and locked are already set.
	 */
	public BigInteger uiPriority;
	/**
	 * Raw string with no boolean conversion, so callers see the attribute text exactly as written.
	 */
	public String semiHidden;
	public String unhideWhenUsed;
	public String qFormat;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// Each attribute is looked up by the main namespace URI and local name; one that is absent
		// leaves its field as it was.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
		if (value != null) {
			name = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "locked");
		if (value != null) {
			locked = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uiPriority");
		if (value != null) {
			uiPriority = new BigInteger(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "semiHidden");
		if (value != null) {
			semiHidden = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "unhideWhenUsed");
		if (value != null) {
			unhideWhenUsed = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "qFormat");
		if (value != null) {
			qFormat = value;
		}
	}

	/**
	 * No children are kept: every one goes to an unstored UnknowElementRecord.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
