/*
 * Reads the package-level relationships from "_rels/.rels" and looks up the targets of well-known
 * relationship types in the result. parseRootRelations returns the filled RelationshipsHandler;
 * each static find method then takes that handler, casts its root element to Relationships and
 * scans its list. The find methods rely on the handler having been filled by a completed parse.
 */
package com.lanrobex.office.powerpoint.opc.relations;

import com.lanrobex.office.powerpoint.ooxml.base.RelationshipsHandler;
import com.lanrobex.office.powerpoint.schema.relationship.Relationship;
import com.lanrobex.office.powerpoint.schema.relationship.Relationships;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class RootRelationsReader extends PackageReader {
	public RootRelationsReader(ZipFile rootFile) {
		super(rootFile);
	}

	public final DefaultHandler parseRootRelations() throws IOException,
			ParserConfigurationException, SAXException {
		final SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		try {
			// package parts never need external entities
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException | SAXException e) {
			// the parser does not know these features
		}
		final DefaultHandler handler = new RelationshipsHandler();
		final SAXParser parser = parserFactory.newSAXParser();
		// The root relationships entry is assumed to exist; the result of getEntry is not checked
		// for null before the stream is opened.
		final InputStream input = zipFile.getInputStream(zipFile
				.getEntry("_rels/.rels"));
		// The stream is closed whether or not parsing returns normally.
		try {
			parser.parse(input, handler);
		} finally {
			input.close();
		}
		// The return type is DefaultHandler, so callers cast it back to RelationshipsHandler
		// before passing it to the find methods.
		return handler;
	}

	public static String findOfficeDocumentTarget(
			final RelationshipsHandler rootRelations) {
		// The list's element type is assumed to be Relationship; an entry of another class would
		// fail with ClassCastException in the loop below.
		@SuppressWarnings("unchecked")
		final List<Relationship> relationships = ((Relationships) rootRelations
				.getRootElement())
				.relationships;
		// Linear scan that returns the target of the first relationship whose type matches
		// exactly; later matches are ignored, and null means no such relationship exists.
		for (final Relationship item : relationships) {
			if (item.type
					.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")) {
				return item.target;
			}
		}
		return null;
	}

	/**
	 * Same scan as findOfficeDocumentTarget, keyed on the core-properties relationship type.
	 */
	public static String findCorePropertiesTarget(
			final RelationshipsHandler rootRelations) {
		@SuppressWarnings("unchecked")
		final List<Relationship> relationships = ((Relationships) rootRelations
				.getRootElement())
				.relationships;
		for (final Relationship item : relationships) {
			if (item.type
					.equals("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties")) {
				return item.target;
			}
		}
		return null;
	}

	public static String findThumbnailTarget(
			final RelationshipsHandler rootRelations) {
		@SuppressWarnings("unchecked")
		final List<Relationship> relationships = ((Relationships) rootRelations
				.getRootElement())
				.relationships;
		for (final Relationship item : relationships) {
			if (item.type
					.equals("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail")) {
				return item.target;
			}
		}
		return null;
	}

	public static String findExtendedPropertiesTarget(
			final RelationshipsHandler rootRelations) {
		@SuppressWarnings("unchecked")
		final List<Relationship> relationships = ((Relationships) rootRelations
				.getRootElement())
				.relationships;
		for (final Relationship item : relationships) {
			if (item.type
					.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties")) {
				return item.target;
			}
		}
		return null;
	}
}
