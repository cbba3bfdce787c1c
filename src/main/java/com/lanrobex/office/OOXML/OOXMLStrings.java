/*
 * Shared names for OOXML package handling: attribute and element names as Strings and as byte
 * arrays, relationship part paths, namespace URIs and internal namespace IDs. The byte forms come
 * from String.getBytes() with the platform default charset, or from literal characters, and all of
 * them are plain ASCII.
 */
package com.lanrobex.office.OOXML;

public class OOXMLStrings {

	public final static byte[] XMLB_Relationship = "Relationship".getBytes();
	public final static byte[] XMLB_Relationships = "Relationships".getBytes();
	public final static byte[] XMLB_Target = "Target".getBytes();
	public final static byte[] XMLB_Type = "Type".getBytes();
	public final static byte[] XMLB_Id = "Id".getBytes();
	public final static byte[] XMLB_id = { 'i', 'd' };
	public final static byte[] XMLB_TargetMode = "TargetMode".getBytes();
	public final static byte[] XMLB_val = "val".getBytes();
	public final static String XMLSTR_id = "id";
	public final static String XMLSTR_idx = "idx";
	public final static String XMLSTR_Relationship = "Relationship";
	public final static String XMLSTR_Relationships = "Relationships";
	public final static String XMLSTR_Target = "Target";
	public final static String XMLSTR_TargetMode = "TargetMode";
	public final static String XMLSTR_Id = "Id";
	public final static String XMLSTR_Type = "Type";
	public final static String XMLSTR_val = "val";
	public final static String XMLSTR_pos = "pos";
	public final static String XMLSTR_dotRels = ".rels";
	public final static String XMLSTR__RelsSlash = "_rels/";
	/**
	 * XMLSTR__RelsSlash followed by XMLSTR_dotRels, which gives the relationships part at the
	 * package root.
	 */
	public final static String XMLSTR_RelsFileName = "_rels/.rels";
	/**
	 * This line uses XMLSTR_XMLHEADER, which is declared further down. It works because that field
	 * is a compile-time constant and is inlined, so it is never read while still unset.
	 */
	public final static byte[] XMLHEADER = OOXMLStrings.XMLSTR_XMLHEADER.getBytes();
	public final static byte[] XMLNS = OOXMLStrings.XMLSTR_xmlns.getBytes();	
	public final static byte[] COLON = { ':' };
	/**
	 * Carriage return followed by line feed.
	 */
	public final static byte[] CRLF = { 13, 10 };
	public final static byte[] VAL = "val".getBytes();
	public final static byte[] ON = { 'o', 'n' };
	public final static byte[] OFF = { 'o', 'f', 'f' };
	public final static byte[] XMLB_xml = "xml".getBytes();
	public final static byte[] XMLB_space = "space".getBytes();
	public final static byte[] XMLB_preserve = "preserve".getBytes();
	public static final byte[] XMLB_name = {'n', 'a', 'm', 'e'};	
	
	/**
	 * The package-level namespace IDs are negative, so they differ from NSID_MAIN_PARSER_NS, which
	 * is 0.
	 */
	public static final int NSID_RELATIONSHIPS = -200;
	public static final int NSID_MAIN_PARSER_NS = 0;
	
	public static final String NS_coreProperties = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
	public static final String NS_relationships = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	/**
	 * Common start of the schema URIs. Relative values such as XMLSTR_officeDocument and
	 * XMLSTR_CoreProperties are written without it, and XMLOfficePrefixedString uses it as its
	 * fixed prefix.
	 */
	public static final String XMLSTR_RelationshipsPrefix = "http://schemas.openxmlformats.org/";
	public static final String XMLSTR_xmlns_needed = "http://schemas.openxmlformats.org/package/2006/relationships";
	public static final String XMLSTR_officeDocument = "officeDocument/2006/relationships/officeDocument";
	/**
	 * Element and attribute names from the package's content types part.
	 */
	public static final String XMLSTR_ContentType = "ContentType";
	public static final String XMLSTR_Override = "Override";
	public static final String XMLSTR_Types = "Types";
	public static final String XMLSTR_PartName = "PartName";
	public static final String XMLSTR_Extension = "Extension";
	public static final String XMLSTR_Default = "Default";
	public static final String XMLSTR_type = "type";
	public static final String XMLSTR_CoreProperties = "package/2006/relationships/metadata/core-properties";
	public static final String XMLSTR_XMLHEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
	public static final String XMLSTR_xmlns = "xmlns";
	/**
	 * Attribute prefix for prefixed namespace declarations, in the form xmlns:p.
	 */
	public static final String XMLSTR_xmlnsDots = "xmlns:";

	public final static int NSID_CORE_PROPERTIES = -300;
}
