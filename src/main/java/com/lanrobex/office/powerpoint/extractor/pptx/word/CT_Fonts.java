/*
 * Collects the font choices of a run fonts element: four script slots, ascii, hAnsi, eastAsia and
 * cs, each with a theme counterpart, plus a hint. All nine attributes are optional and read from
 * the main namespace; any that is absent leaves its field null, and no child elements are allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Fonts extends ElementRecord {
	public String hint;
	public String ascii;
	public String hAnsi;
	public String eastAsia;
	public String cs;
	public String asciiTheme;
	public String hAnsiTheme;
	public String eastAsiaTheme;
	public String cstheme;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
		// Each lookup reuses valueString, and the null check before every copy is what lets a
		// partial attribute set through without a NullPointerException; removing a check makes
		// that attribute required.
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hint");
		if (valueString != null) {
			hint = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ascii");
		if (valueString != null) {
			ascii = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnsi");
		if (valueString != null) {
			hAnsi = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsia");
		if (valueString != null) {
			eastAsia = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cs");
		if (valueString != null) {
			cs = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "asciiTheme");
		if (valueString != null) {
			asciiTheme = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnsiTheme");
		if (valueString != null) {
			hAnsiTheme = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsiaTheme");
		if (valueString != null) {
			eastAsiaTheme = new String(valueString);
		}
		// The lookup is case sensitive: only an attribute spelled exactly cstheme fills this
		// field.
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cstheme");
		if (valueString != null) {
			cstheme = new String(valueString);
		}
	}

	/**
	 * Any child element is an error here, reported as a RuntimeException that names it.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_Fonts' sholdn't have child element '" + localName
				+ "'!");
	}
}
