/*
 * Prefixed string whose prefix is always the shared schema URI start, with the suffix supplied by
 * the caller.
 */
package com.lanrobex.office.OOXML;

public class XMLOfficePrefixedString extends XMLPrefixedString {
	private static final long serialVersionUID = -1682830489008491554L;

	public XMLOfficePrefixedString(String aSuffix) {
		prefix = OOXMLStrings.XMLSTR_RelationshipsPrefix;
		suffix = aSuffix;
	}
}
