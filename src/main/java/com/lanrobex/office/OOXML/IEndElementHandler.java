package com.lanrobex.office.OOXML;

import org.xml.sax.SAXException;

/**
 * Receives the end tag of the element being handled.
 */
public interface IEndElementHandler {

	void handleEndElement(OOXMLParser parser, String elementName) throws SAXException;
}
