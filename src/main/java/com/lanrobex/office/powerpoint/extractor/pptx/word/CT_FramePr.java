/*
 * Reads the attributes of frame properties, all optional and all from the main namespace, and
 * rejects child elements. Text-valued ones such as dropCap, wrap, the anchors, the alignments,
 * hRule and anchorLock are copied as strings; numeric ones, lines, w, h, vSpace, hSpace, x and y,
 * are parsed as long and wrapped in BigInteger. An attribute that is absent leaves its field null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FramePr extends ElementRecord {
	public String dropCap;
	public BigInteger lines;
	/**
	 * Filled from the attribute named w, not w2.
	 */
	public BigInteger w2;
	public BigInteger h;
	public BigInteger vSpace;
	public BigInteger hSpace;
	public String wrap;
	public String hAnchor;
	public String vAnchor;
	public BigInteger x;
	public String xAlign;
	public BigInteger y;
	public String yAlign;
	public String hRule;
	public String anchorLock;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dropCap");
		if (valueString != null) {
			dropCap = new String(valueString);
		}
		// These BigInteger fields can only hold values that fit in a long, since each is built
		// through Long.parseLong.
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lines");
		if (valueString != null) {
			// Long.parseLong accepts an optional sign and decimal digits only: 5 gives 5 and -1440
			// gives -1440, while text such as 1.5 or a value beyond the long range throws
			// NumberFormatException, which is not a SAXException and propagates out of
			// setAttributes, leaving attributes read so far set and later ones unread.
			lines = BigInteger.valueOf(Long.parseLong(valueString));
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
		if (valueString != null) {
			w2 = BigInteger.valueOf(Long.parseLong(valueString));
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h");
		if (valueString != null) {
			h = BigInteger.valueOf(Long.parseLong(valueString));
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vSpace");
		if (valueString != null) {
			vSpace = BigInteger.valueOf(Long.parseLong(valueString));
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hSpace");
		if (valueString != null) {
			hSpace = BigInteger.valueOf(Long.parseLong(valueString));
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "wrap");
		if (valueString != null) {
			wrap = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hAnchor");
		if (valueString != null) {
			hAnchor = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vAnchor");
		if (valueString != null) {
			vAnchor = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "x");
		// x and y hold whatever integer the attribute gives, negative values included; nothing
		// here checks range or units.
		if (valueString != null) {
			x = BigInteger.valueOf(Long.parseLong(valueString));
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "xAlign");
		if (valueString != null) {
			xAlign = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "y");
		if (valueString != null) {
			y = BigInteger.valueOf(Long.parseLong(valueString));
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "yAlign");
		if (valueString != null) {
			yAlign = new String(valueString);
		}
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hRule");
		if (valueString != null) {
			hRule = new String(valueString);
		}
		// anchorLock is kept as its raw text, so values such as true, 1 or on are not turned into
		// a boolean.
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "anchorLock");
		if (valueString != null) {
			anchorLock = new String(valueString);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FramePr' sholdn't have child element '" + localName
				+ "'!");
	}
}
