package com.lanrobex.office.OOXML;

import com.lanrobex.zip.IZipFile;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Relationship ID to relationship, read from a relationships part. Duplicate IDs abort parsing.
 */
public class OOXMLRelations {
	public static final String TAG_ROOT = "Relationships";
	public static final String TAG_NS = "http://schemas.openxmlformats.org/package/2006/relationships";

	private Map<String, XMLRelationship> relationships = new HashMap<String, XMLRelationship>();
	private XMLReader parser;
	private RelationshipHandler relationshipHandler;

	/**
	 * Counter for generated IDs. It starts at 0, so the first candidate is "rId1".
	 */
	private int lastRelId = 0;
	protected OOXMLRelations() {
	}
	
	public OOXMLRelations(IZipFile zipFile) throws Exception {
		this();
		// The package-level relationships part of the zip file.
		ZipEntry entry = zipFile.getEntry("_rels/.rels");
		InputStream is = zipFile.getInputStream(entry);
		try {
			Parse(is);
		} finally {
			is.close();
		}
	}

	public void Parse(InputStream is) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// the handlers match local names and namespaces, as Android's default parser gives them
		factory.setNamespaceAware(true);
		SAXParser saxParser = factory.newSAXParser();
		parser = saxParser.getXMLReader();
		try {
			// If the parser rejects these features, parsing goes on with its defaults.
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// The parser does not support turning off external entities.
		}
		relationshipHandler = new RelationshipHandler();
		RelationshipsHandler rh = new RelationshipsHandler();

		// Two stages: the root handler accepts only Relationships in TAG_NS and then switches to
		// relationshipHandler. From then on, every start element must be a Relationship in TAG_NS.
		parser.setContentHandler(rh);

		InputSource input = new InputSource(is);
		parser.parse(input);
	}
	
	/*
	 * Метод для получения нового пути к файлу относительно текущей папки ZIP
	 * архива.
	 * 
	 * Если цель начинается с "/", возвращаем её как есть, иначе для каждого
	 * "../" поднимаемся на уровень вверх в базовом пути и добавляем к нему
	 * цель.
	 */
	private String calculateTargetPath(String target, String basePath) {
		if (target == null) {
			return null;
		}

		if (target.charAt(0) != '/') {
			while (target.startsWith("../")) {
				target = target.substring(3);
				int lastSlash = basePath.lastIndexOf('/', basePath.length() - 2);
				basePath = basePath.substring(0, lastSlash + 1);
			}
			basePath = new StringBuilder(basePath).append(target).toString();
			return basePath;
		}

		return target;
	}

	/**
	 * Creates a new relationship with the first unused <tt>rId</tt> id.
	 */
	@Nonnull
	public XMLRelationship createNewRelationship(String targetPath, String typeSuffix, String targetMode) {
		String id = null;
		XMLRelationship rel = null;
		// Skips IDs already taken. With rId1 and rId3 loaded, the first call returns rId2 and the
		// next returns rId4. The counter persists between calls.
		do{
			lastRelId++;
			id = "rId" + lastRelId;
			rel = this.relationships.get(id);
		}
		while(rel != null);
		rel = new XMLRelationship(id, targetPath, new XMLOfficePrefixedString(typeSuffix), targetMode);
		this.relationships.put(id, rel);
		return rel;
	}
	
	/**
	 * Gets the relationship with the given <tt>id</tt>.
	 * @param id
	 * @return the relationship with the given <tt>id</tt> or <tt>null</tt> if there is no such relationship.
	 */
	@Nullable
	public XMLRelationship getRelById(String id) {
		return relationships.get(id);
	}
	
	/**
	 * Gets the target with the given <tt>id</tt>.
	 * @param id
	 * @return the target with the given <tt>id</tt> or <tt>null</tt> if there is no such relationship.
	 */
	@Nullable
	public String getTargetById(String id){
		XMLRelationship rel = getRelById(id);
		if(rel != null){
			return rel._Target;
		}
		return null;
	}

	public Collection<XMLRelationship> getRelationships() {
		return this.relationships.values();
	}
	
	/**
	 * Gets the target of the first relationship whose type has the given standard suffix.
	 * @param typeSuffix type suffix to look for
	 * @return the path or <tt>null</tt> if there is no such relationship.
	 */
	@Nullable
	public String getTargetByStandardType(String typeSuffix){
		// HashMap order is unspecified, so when several types match, which target is returned is
		// not defined.
		for (XMLRelationship rel : relationships.values()) {
			if(rel._Type.hasStandardSuffix(typeSuffix)){
				return rel._Target;
			}
		}
		return null;
	}


	/* Класс для парсинга XML'ки с информацией об отношении */
	class RelationshipHandler extends DefaultHandler {
		public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
			if (("Relationship".compareTo(localName) == 0) && (TAG_NS.compareTo(uri) == 0)) {
				XMLRelationship aRel = new XMLRelationship(atts);

				// A repeated Id aborts the whole parse.
				if (relationships.containsKey(aRel._Id)) {
					throw new OOXMLException();
				}

				relationships.put(aRel._Id, aRel);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("TAG : ").append(localName).append('\n');
				sb.append("NS : ").append(uri).append('\n');
				throw new OOXMLException(sb.toString());
			}
		}
	};

	class RelationshipsHandler extends DefaultHandler {
		public void startElement(String uri, String localName, String qName,
				Attributes atts) throws SAXException {
			if (TAG_ROOT.compareTo(localName) == 0
					&& TAG_NS.compareTo(uri) == 0) {
				parser.setContentHandler(relationshipHandler);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("TAG : ").append(localName).append('\n');
				sb.append("NS : ").append(uri).append('\n');
				throw new OOXMLException(sb.toString());
			}
		}
	};
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('<').append(TAG_ROOT).append('>').append('\n');
		// Entries appear in unspecified HashMap order.
		for (XMLRelationship rel : relationships.values()) {
			sb.append('\t').append(rel).append('\n');
		}
		sb.append("</").append(TAG_ROOT).append('>');
		return sb.toString();
	}

};
