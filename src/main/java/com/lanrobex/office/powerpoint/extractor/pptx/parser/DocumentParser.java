package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.RelationshipsHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationship;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationships;
import com.lanrobex.zip.IZipFile;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads the package's root relationships ("_rels/.rels") and finds in them the main document,
 * the core and extended properties and the thumbnail. Types are matched by their last segment, so
 * transitional and strict relationship URIs both count.
 */
public class DocumentParser extends XMLPartParser {
	private static final String OFFICE_DOCUMENT = "/officeDocument";
	private static final String CORE_PROPERTIES = "/metadata/core-properties";
	private static final String EXTENDED_PROPERTIES = "/extended-properties";
	private static final String THUMBNAIL = "/metadata/thumbnail";

	public DocumentParser(IZipFile zipFile) {
		super(zipFile);
	}

	@Override
	protected BaseHandler newHandler() {
		return new RelationshipsHandler();
	}

	public BaseHandler getDocumentRels() throws ParserConfigurationException, SAXException, IOException {
		return parse("_rels/.rels");
	}

	public String getOfficeDocument(RelationshipsHandler documentRels)
			throws ParserConfigurationException, SAXException, IOException {
		String target = getTarget(documentRels, OFFICE_DOCUMENT);
		if (target == null) {
			throw new FileNotFoundException(OFFICE_DOCUMENT);
		}
		return target;
	}

	public String getCoreProperties(RelationshipsHandler documentRels)
			throws ParserConfigurationException, SAXException, IOException {
		return getTarget(documentRels, CORE_PROPERTIES);
	}

	public String getExtendedProperties(RelationshipsHandler documentRels)
			throws ParserConfigurationException, SAXException, IOException {
		return getTarget(documentRels, EXTENDED_PROPERTIES);
	}

	public String getThumbnail(RelationshipsHandler documentRels) throws IOException {
		try {
			return getTarget(documentRels, THUMBNAIL);
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Target of the first root relationship whose type ends with the suffix, without its leading
	 * slash; null if none. Null relationships (already loaded) are read again from the package.
	 */
	private String getTarget(RelationshipsHandler documentRels, String typeSuffix)
			throws ParserConfigurationException, SAXException, IOException {
		if (documentRels == null) {
			documentRels = (RelationshipsHandler) getDocumentRels();
		}
		for (CT_Relationship rel : ((CT_Relationships) documentRels.getRoot()).Relationship) {
			if (rel.Type != null && rel.Type.endsWith(typeSuffix) && rel.Target != null) {
				return rel.Target.startsWith("/") ? rel.Target.substring(1) : rel.Target;
			}
		}
		return null;
	}
}
