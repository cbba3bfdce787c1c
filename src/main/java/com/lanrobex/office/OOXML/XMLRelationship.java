/*
 * Holds one relationship entry, built from SAX attributes or from values given directly. The
 * attribute path requires Target, Type and Id, and rewrites the alternate officeDocument namespace
 * base into the schemas form before the type is split, so both spellings end in the same suffixes.
 */
package com.lanrobex.office.OOXML;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One Relationship entry of a .rels part. Type is stored split against
 * RELATIONSHIP_SCHEMAS_PREFIX, so it can be compared with the TYPE_ suffix constants.
 */
public class XMLRelationship implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are suffixes after RELATIONSHIP_SCHEMAS_PREFIX, meant to be tested through
	 * _Type.hasStandardSuffix.
	 */
	public static final String TYPE_CORE_PROPERTIES = "package/2006/relationships/metadata/core-properties";
	public static final String TYPE_OFFICE_DOCUMENT = "officeDocument/2006/relationships/officeDocument";

	public static final String TYPE_OFFICE_IMAGE = "officeDocument/2006/relationships/image";

	public final static String TAG_NAME = "Relationship";
	public final static String ATTR_ID = "Id";
	public final static String ATTR_TYPE = "Type";
	public final static String ATTR_TARGET = "Target";
	public final static String ATTR_TARGET_MODE = "TargetMode";

	public final static String RELATIONSHIP_SCHEMAS_PREFIX = "http://schemas.openxmlformats.org/";

	public @Nonnull
	String _Id;
	public @Nonnull
	String _Target;
	/**
	 * The constructor taking an XMLPrefixedString stores it as given, so this may be null only on
	 * that path.
	 */
	public @Nullable
	XMLPrefixedString _Type;	
	public @Nonnull
	String _TargetMode;
	
	public XMLRelationship(String id, String target, XMLPrefixedString type, String targetMode) {
		_Id = id;
		_Target = target;
		_Type= type;
		_TargetMode = targetMode;
	}

	/**
	 * A type that does not begin with RELATIONSHIP_SCHEMAS_PREFIX keeps its full text as the
	 * suffix and so matches no TYPE_ constant.
	 */
	public XMLRelationship(String id, String target, String type, String targetMode) {
		_Id = id;
		_Target = target;
		_Type= new XMLPrefixedString(RELATIONSHIP_SCHEMAS_PREFIX, type);
		_TargetMode = targetMode;
	}
	
	public XMLRelationship(Attributes attr) throws SAXException {
		Init(attr);
	}
	
	private void Init(Attributes attr) throws SAXException {
		String s;
		// Target, Type and Id are required, and a missing one throws OOXMLException. Only
		// TargetMode may be absent.
		s = attr.getValue(ATTR_TARGET);
		if (s == null) {
			throw new OOXMLException();
		}
		_Target = s;
		s = attr.getValue(ATTR_TYPE);
		if (s == null) 	{
			throw new OOXMLException();
		}
		if (s.contains("http://purl.oclc.org/ooxml/officeDocument/")) {
			s = s.replace("http://purl.oclc.org/ooxml/officeDocument/", "http://schemas.openxmlformats.org/officeDocument/2006/");
		}
		_Type = new XMLPrefixedString(RELATIONSHIP_SCHEMAS_PREFIX, s);
		s = attr.getValue(ATTR_ID);
		if (s == null) 	{
			throw new OOXMLException();
		}
		_Id = s;
		s = attr.getValue(ATTR_TARGET_MODE);
		_TargetMode = s; // mode could be null
	}

	@SuppressWarnings("boxing")
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(); 
		sb.append("<").append(TAG_NAME);
		// Debug form only: values are neither quoted nor escaped.
		sb.append(' ').append(ATTR_ID).append('=').append(_Id);
		sb.append(' ').append(ATTR_TYPE).append('=').append(_Type);
		sb.append(' ').append(ATTR_TARGET).append('=').append(_Target);
		// A null TargetMode is left out of the output.
		if (_TargetMode != null) {
			sb.append(' ').append(ATTR_TARGET_MODE).append('=').append(_TargetMode);
		}
		sb.append("/>");
		return sb.toString();
	}
}
