/*
 * Reads the six signature attributes of a font signature element, usb0 to usb3 and csb0 to csb1,
 * and keeps each as the bytes of its text rather than as a parsed number. Child elements are
 * rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FontSig extends ElementRecord {
	public byte[] usb0;
	public byte[] usb1;
	public byte[] usb2;
	public byte[] usb3;
	public byte[] csb0;
	public byte[] csb1;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
		// Every one of the six attributes is required: a missing one makes new String(null) throw
		// NullPointerException, and fields read before it stay set.
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb0");
		// getBytes encodes the attribute text with the platform default charset, so a value
		// written as eight hex digits becomes eight bytes, one per character, not four decoded
		// bytes.
		usb0 = new String(valueString).getBytes();
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb1");
		usb1 = new String(valueString).getBytes();
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb2");
		usb2 = new String(valueString).getBytes();
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb3");
		usb3 = new String(valueString).getBytes();
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "csb0");
		csb0 = new String(valueString).getBytes();
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "csb1");
		csb1 = new String(valueString).getBytes();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FontSig' sholdn't have child element '" + localName
				+ "'!");
	}
}
