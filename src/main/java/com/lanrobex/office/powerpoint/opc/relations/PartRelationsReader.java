/*
 * Parses single parts of a zip package and their relationship parts with SAX. parsePart feeds a
 * part's XML to a ThemeParser handler; parsePartRelations builds the path of the part's
 * relationships entry, parses it with a RelationshipsHandler if that entry exists, and returns
 * null otherwise. Both turn off external entity loading where the parser supports it and close the
 * entry stream once parsing ends.
 */
package com.lanrobex.office.powerpoint.opc.relations;

import com.lanrobex.office.powerpoint.ooxml.base.RelationshipsHandler;
import com.lanrobex.office.powerpoint.ooxml.base.ThemeParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class PartRelationsReader extends PackageReader {
	public PartRelationsReader(ZipFile rootFile) {
		super(rootFile);
	}

	public final DefaultHandler parsePart(String name) throws IOException,
			ParserConfigurationException, SAXException {
		final DefaultHandler handler = new ThemeParser();
		final SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		// Namespace awareness must be set before newSAXParser, because the factory applies it only
		// to parsers it creates afterwards.
		parserFactory.setNamespaceAware(true);
		try {
			// package parts never need external entities
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException | SAXException e) {
			// the parser does not know these features
		}
		final SAXParser parser = parserFactory.newSAXParser();
		final InputStream input = getEntryStream(name);
		try {
			parser.parse(input, handler);
		} finally {
			input.close();
		}
		return handler;
	}

	public final DefaultHandler parsePartRelations(String name)
			throws IOException, ParserConfigurationException, SAXException {
		final RelationshipsHandler handler = new RelationshipsHandler();
		// the relations of "dir/part" are stored in "dir/_rels/part.rels"
		final int index = name.lastIndexOf("/");
		final StringBuilder builder = new StringBuilder();
		// Example: "ppt/slides/slide1.xml" has its last slash at index 10, giving "ppt/slides/" +
		// "_rels/" + "slide1.xml" + ".rels" = "ppt/slides/_rels/slide1.xml.rels". With no slash
		// the index is -1 and the result is "_rels/name.rels".
		CharSequence sub = name.subSequence(0, index + 1);
		builder.append(sub).append("_rels/");
		sub = name.subSequence(index + 1, name.length());
		builder.append(sub).append(".rels");
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException | SAXException e) {
			// the parser does not know these features
		}
		final SAXParser saxParser = factory.newSAXParser();
		final ZipEntry partEntry = zipFile.getEntry(builder
				.toString());
		// Returning null, not an empty handler, is how callers learn that the part has no
		// relationships entry.
		if (partEntry != null) {
			final InputStream stream = getEntryStream(builder
					.toString());
			try {
				saxParser.parse(stream, handler);
			} finally {
				stream.close();
			}
		} else {
			return null;
		}
		return handler;
	}
}
