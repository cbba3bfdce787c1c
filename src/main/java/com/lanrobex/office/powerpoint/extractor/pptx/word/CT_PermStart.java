/*
 * Reads a permission range start. It takes a required id, the optional strings
 * displacedByCustomXml, edGrp and ed, and the optional column numbers colFirst and colLast. It
 * accepts no child elements, and any child throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PermStart extends ElementRecord {

	/*
	 * 
	 * attributes
	 */

	public String id;

	public String displacedByCustomXml;

	public String edGrp;

	public String ed;

	public BigInteger colFirst;

	public BigInteger colLast;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"id");

		// id is required; a missing id makes the String constructor throw NullPointerException.
		// Unlike colFirst and colLast, the id stays text.
		this.id = new String(temp0);
		
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"displacedByCustomXml");
		// Each optional attribute below is checked for null, and its field stays null when the
		// attribute is absent.
		if (temp0 != null) {
			displacedByCustomXml = new String(temp0);
		}
		
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"edGrp");
		if (temp0 != null) {
			edGrp = new String(temp0);
		}
		
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"ed");
		if (temp0 != null) {
			ed = new String(temp0);
		}
		
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"colFirst");
		if (temp0 != null) {
			// colFirst and colLast go through Long.parseLong: "0" becomes BigInteger 0 and "-1"
			// becomes -1. Text that is not a whole number in the long range throws
			// NumberFormatException. The two are read independently, so nothing checks that
			// colFirst is at most colLast.
			this.colFirst = BigInteger
					.valueOf(Long.parseLong(temp0));
		}
		
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"colLast");
		if (temp0 != null) {
			this.colLast = BigInteger
					.valueOf(Long.parseLong(temp0));
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

		throw new RuntimeException(
				"Element 'CT_PermStart' sholdn't have child element '" + name + "'!");
	}

}
