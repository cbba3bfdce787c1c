/*
 * Parses one package part, by path, into a new SlideLayoutParser handler. It builds a
 * namespace-aware SAX parser that is asked to refuse DOCTYPE declarations, streams the part from
 * the zip through openPart, and returns the filled handler for the caller to read.
 */
package com.lanrobex.office.powerpoint.parser.packaging;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.lanrobex.office.powerpoint.parser.SlideLayoutParser;

public final class NamespacePartParser extends PartParser {
	public NamespacePartParser(ZipFile zipFile) {
		super(zipFile);
	}

	public final DefaultHandler parsePart(String partPath) throws IOException,
			ParserConfigurationException, SAXException {
		final SlideLayoutParser slideLayoutParser = new SlideLayoutParser();
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		// With namespace awareness on, the handler receives namespace URIs and local names
		// separately.
		factory.setNamespaceAware(true);
		// package parts never carry a DOCTYPE; refusing one keeps external entities out
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException | SAXException e) {
			// feature not supported by this parser implementation
		}
		// If the feature is unsupported, the parse still goes ahead without that restriction.
		SAXParser saxParser = factory.newSAXParser();
		InputStream slideInputStream = openPart(partPath);
		try {
			saxParser.parse(slideInputStream, slideLayoutParser);
		} finally {
			// Closing in finally keeps a SAX error from leaving the part stream open.
			slideInputStream.close();
		}
		return slideLayoutParser;
	}
}
