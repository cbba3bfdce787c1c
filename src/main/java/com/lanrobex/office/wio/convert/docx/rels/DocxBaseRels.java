/*
 * Reads an OPC relationships part from a zip archive with a namespace-aware SAX parser and keeps
 * each relationship in memory, keyed by its Id. The constructor derives the part's stream name
 * once, and parse finds that entry in the archive and feeds it to doParse. Two handlers run in
 * turn: the first accepts only the root Relationships element and then installs the second, which
 * turns each Relationship element into an addRelationship call. The highest numeric rId seen is
 * tracked so that ids generated for new relationships do not collide with parsed ones.
 */
package com.lanrobex.office.wio.convert.docx.rels;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLStreamMissing;
import com.lanrobex.office.OOXML.XMLOfficePrefixedString;
import com.lanrobex.office.OOXML.XMLRelationship;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.zip.IZipFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.zip.ZipEntry;

import javax.xml.parsers.SAXParserFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class DocxBaseRels implements Serializable {

	private static final long serialVersionUID = 3098098508151205774L;

	/**
	 * Handles every element after the root. Only Relationship in the package relationships
	 * namespace is accepted; any other start tag aborts the parse with an exception naming the tag
	 * and namespace.
	 */
	class RelationshipHandler extends DefaultHandler {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String,
		 * org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ((0 == "Relationship".compareTo(localName))
					&& (0 == "http://schemas.openxmlformats.org/package/2006/relationships".compareTo(uri))) {
				DocxBaseRels.this.addRelationship(attributes);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("TAG : ");
				sb.append(localName);
				sb.append('\n');
				sb.append("NS : ");
				sb.append(uri);
				sb.append('\n');
				throw new OOXMLException(sb.toString());
			}
		}
	}

	/**
	 * Handles the document element only. Once the root is checked it hands all later events to
	 * _rh, so it sees a single startElement call.
	 */
	class RelationshipsHandler extends DefaultHandler {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String,
		 * org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ((0 == "Relationships".compareTo(localName))
					&& (0 == "http://schemas.openxmlformats.org/package/2006/relationships".compareTo(uri))) {
				// Replacing the content handler mid-parse sends the following start tags to
				// RelationshipHandler. End tags and text go to the inherited no-op DefaultHandler
				// methods.
				DocxBaseRels.this._parser.setContentHandler(DocxBaseRels.this._rh);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("TAG : ");
				sb.append(localName);
				sb.append('\n');
				sb.append("NS : ");
				sb.append(uri);
				sb.append('\n');
				throw new OOXMLException(sb.toString());
			}
		}
	}

	protected String _docummentRoot;
	protected String _docummentFileName;
	protected String _streamName;
	protected HashMap<String, XMLRelationship> _standardRels;
	/**
	 * Holds the highest N among ids of the form rIdN, whether parsed or generated. generateId
	 * increments it first, so a new id exceeds every parsed numeric rId.
	 */
	protected int _lastRelId;

	protected transient XMLReader _parser;
	protected transient RelationshipHandler _rh;

	public DocxBaseRels(@Nonnull String aDocummentRoot, @Nonnull String aDocummentFileName) {
		this.init();
		this._docummentRoot = aDocummentRoot;
		this._docummentFileName = aDocummentFileName;
		// For root "word/" and file "document.xml" the name becomes
		// "word/_rels/document.xml.rels". No slash is inserted, so the root must end with one.
		StringBuilder sb = new StringBuilder(String.valueOf(aDocummentRoot));
		sb.append("_rels/");
		sb.append(aDocummentFileName);
		sb.append(".rels");
		this._streamName = sb.toString();
	}

	/**
	 * Target, Type and Id are required, and a missing one throws. TargetMode is optional and
	 * passed on as null when absent.
	 */
	protected void addRelationship(Attributes atts) throws OOXMLException {
		String val = atts.getValue("Target");

		if (val == null) {
			throw new OOXMLException();
		}
		String Target = val;

		val = atts.getValue("Type");
		if (val == null) {
			throw new OOXMLException();
		}
		String Type = val;

		val = atts.getValue("Id");
		if (val == null) {
			throw new OOXMLException();
		}
		String Id = val;

		val = atts.getValue("TargetMode");
		String TargetMode = val;

		// An id such as rId7 raises _lastRelId to 7, so the next generated id is rId8. Ids with
		// another prefix, or a non-numeric tail such as rIdX, leave the counter unchanged.
		if (Id.startsWith("rId")) {
			try {
				int num = Integer.parseInt(Id.substring(3));
				if (num > this._lastRelId) {
					this._lastRelId = num;
				}
			} catch (NumberFormatException e) {

			}
		}
		this.doAddRelationship(Target, Type, Id, TargetMode);
	}

	protected void doAddRelationship(String target, String type, String id, String targetMode) throws OOXMLException {
		XMLRelationship rel = new XMLRelationship(id, target, type, targetMode);
		// A repeated Id within the part aborts the parse.
		if (this._standardRels.containsKey(id)) {
			throw new OOXMLException(new StringBuilder("Duplicate : ").append(id).toString());
		} else {
			this._standardRels.put(id, rel);
		}
	}

	/**
	 * Generated ids skip the duplicate check, because _lastRelId stays above every parsed rIdN.
	 */
	public XMLRelationship createImageRelationship(@Nonnull String imageName) {
		String id = this.generateId();
		XMLRelationship rel = new XMLRelationship(id, imageName,
				new XMLOfficePrefixedString("officeDocument/2006/relationships/image"), null);
		this._standardRels.put(id, rel);
		return rel;
	}

	public XMLRelationship createStandartRelationship(@Nonnull String streamName, @Nonnull String typeSuffix) {
		String Id = this.generateId();
		XMLRelationship rel = new XMLRelationship(Id, streamName, new XMLOfficePrefixedString(typeSuffix), null);
		this._standardRels.put(Id, rel);
		return rel;
	}

	/**
	 * Pre-increments, so a fresh instance yields rId1 first, and after parsing rId1 to rId5 it
	 * yields rId6.
	 */
	protected String generateId() {
		this._lastRelId++;
		return new StringBuilder("rId").append(this._lastRelId).toString();
	}

	@Nullable
	public XMLRelationship getRelById(@Nullable String id) throws OOXMLException {
		if (id != null) {
			return this._standardRels.get(id);
		}
		return null;
	}

	@Nullable
	public String getTargetById(@Nullable String id) throws OOXMLException {
		XMLRelationship rel = this.getRelById(id);
		if (rel != null) {
			return rel._Target;
		}
		return null;
	}

	/**
	 * Runs from the constructor before the name fields are set; subclasses override it to create
	 * their own tables.
	 */
	protected void init() {
		this._lastRelId = 0;
		this._standardRels = new HashMap<String, XMLRelationship>();
	}

	protected void doParse(InputStream stream) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// the handlers match local names and namespaces, as Android's default parser gives them
		factory.setNamespaceAware(true);
		this._parser = factory.newSAXParser().getXMLReader();
		// Relationship parts need no external entities
		try {
			this._parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			this._parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// parser does not support these features
		}
		// _rh must exist before parsing starts, because RelationshipsHandler installs it as soon
		// as the root element is accepted.
		this._rh = new RelationshipHandler();
		RelationshipsHandler rh = new RelationshipsHandler();
		this._parser.setContentHandler(rh);
		InputSource input = new InputSource(stream);
		// Parse errors and handler exceptions propagate to the caller. Relationships added before
		// the failure stay in the map.
		this._parser.parse(input);
	}

	public void parse(IZipFile zipFile) throws Exception {
		String streamName = this._streamName;
		// Zip entry names carry no leading slash, so "/word/_rels/document.xml.rels" is looked up
		// as "word/_rels/document.xml.rels".
		if (streamName.startsWith("/")) {
			streamName = streamName.substring(1);
		}

		ZipEntry entry = zipFile.getEntry(streamName);
		if (entry == null) {
			throw new OOXMLStreamMissing();
		}
		final InputStream inputStream = zipFile.getInputStream(entry);
		try {
			this.doParse(inputStream);
		} finally {
			inputStream.close();
		}

	}

	@Nonnull
	public String getStreamName() {
		return this._streamName;
	}

	public void writeRelationships(@Nonnull OOXMLStreamWriter writer) throws IOException {
		// Output order follows HashMap iteration, not insertion or id order.
		for (XMLRelationship rel : _standardRels.values()) {
			writer.writeRelation(rel);
		}
	}
}
