package com.lanrobex.office.OOXML;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the start tag of a child element of the element being handled.
 */
public interface IStartElementHandler {

	void handleStartElement(OOXMLParser parser, String aTagName, Attributes attr) throws SAXException;
}
