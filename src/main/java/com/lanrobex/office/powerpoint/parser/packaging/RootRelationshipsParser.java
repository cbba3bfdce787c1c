/*
 * Reads the package's root relationships part "_rels/.rels" from the zip into a
 * RelationshipHandler. Static lookups then scan that handler's relationship list for one fixed
 * relationship type and return its target. parse must run first, since each lookup reads the
 * result of a handler that parse produced. Each lookup returns the first match in list order, or
 * null when no relationship has that type.
 */
package com.lanrobex.office.powerpoint.parser.packaging;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.lanrobex.office.powerpoint.parser.RelationshipHandler;
import com.lanrobex.office.powerpoint.parser.relationship.Relationship;
import com.lanrobex.office.powerpoint.parser.relationship.Relationships;

public final class RootRelationshipsParser extends PartParser {
	public RootRelationshipsParser(ZipFile zipFile) {
		super(zipFile);
	}

	public final DefaultHandler parse() throws IOException,
			ParserConfigurationException, SAXException {
		// Unlike the part parser above, this factory keeps its default namespace setting.
		final SAXParserFactory factory = SAXParserFactory.newInstance();
		// package parts never carry a DOCTYPE; refusing one keeps external entities out
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException | SAXException e) {
			// feature not supported by this parser implementation
		}
		final RelationshipHandler relHandler = new RelationshipHandler();
		SAXParser saxParser = factory.newSAXParser();
		// If the archive has no "_rels/.rels" entry, getEntry returns null and getInputStream
		// throws a NullPointerException before parsing starts.
		InputStream partOfFileInputStream = zipFile.getInputStream(zipFile
				.getEntry("_rels/.rels"));
		try {
			saxParser.parse(partOfFileInputStream, relHandler);
		} finally {
			partOfFileInputStream.close();
		}
		return relHandler;
	}

	/**
	 * 获取EXTRACTOR,既office的地址
	 */
	public static String getOfficeDocumentPath(RelationshipHandler rootRelHndlr) {
		String Extractor = null;
		Relationships rootRelations = (Relationships) rootRelHndlr.getResult();
		// The cast expects getResult to return a Relationships object whose list holds
		// Relationship objects; any other result type throws ClassCastException.
		for (Relationship rels : (List<Relationship>) rootRelations.relationships) {
			// The comparison is exact and case-sensitive, and the loop stops at the first match,
			// so when types repeat the earliest relationship in the part wins.
			if (rels.type.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")) {
				Extractor = rels.target;
				break;
			}
		}
		return Extractor;
	}

	/**
	 * 获取Metadata,即标记
	 */
	public static String getCorePropertiesPath(RelationshipHandler rootRelHndlr) {
		String Metadata = null;
		Relationships rootRelations = (Relationships) rootRelHndlr.getResult();
		for (Relationship rels : (List<Relationship>) rootRelations.relationships) {
			if (rels.type
					.equals("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties")) {
				// The target is returned exactly as written in the part, without being resolved
				// against any base path.
				Metadata = rels.target;
				break;
			}
		}
		return Metadata;
	}

	/**
	 * 获取Thumbnail,即缩略图
	 */
	public static String getThumbnailPath(RelationshipHandler rootRelHndlr) {
		String Thumbnail = null;
		Relationships rootRelations = (Relationships) rootRelHndlr.getResult();
		// This is the same scan as the other lookups; only the matched type URI differs.
		for (Relationship rels : (List<Relationship>) rootRelations.relationships) {
			if (rels.type
					.equals("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail")) {
				Thumbnail = rels.target;
				break;
			}
		}
		return Thumbnail;
	}

	/**
	 * 获取Extended_Properties,即扩展属性
	 */
	public static String getExtendedPropertiesPath(RelationshipHandler rootRelHndlr) {
		String Extended_Properties = null;
		Relationships rootRelations = (Relationships) rootRelHndlr.getResult();
		for (Relationship rels : (List<Relationship>) rootRelations.relationships) {
			if (rels.type
					.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties")) {
				Extended_Properties = rels.target;
				break;
			}
		}
		return Extended_Properties;
	}

}
