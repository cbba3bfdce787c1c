/*
 * Holds the package relationships and caches the targets of the office-document and
 * core-properties relationships. One constructor creates both relationships from the given names.
 * The other reads them through the OOXMLRelations zip constructor and throws if either target is
 * missing.
 */
package com.lanrobex.office.OOXML;

import com.lanrobex.zip.IZipFile;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class OODocumentRels extends OOXMLRelations implements Serializable {
	private static final long serialVersionUID = 1889303611232588297L;
	private String document;

	private String properties;

	public OODocumentRels(String docName, String propsName) {
		createNewRelationship(docName, "officeDocument/2006/relationships/officeDocument", null);
		createNewRelationship(propsName, "package/2006/relationships/metadata/core-properties", null);
		// The targets are read back through the lookup rather than copied from the arguments, so
		// both constructors fill the fields in the same way.
		document = getTargetByStandardType("officeDocument/2006/relationships/officeDocument");
		properties = getTargetByStandardType("package/2006/relationships/metadata/core-properties");
	}

	public OODocumentRels(IZipFile zip) throws Exception {
		super(zip);
		document = getTargetByStandardType("officeDocument/2006/relationships/officeDocument");
		properties = getTargetByStandardType("package/2006/relationships/metadata/core-properties");
		if (document == null)
			throw new OOXMLException("Missing main document.");
		if (properties == null)
			throw new OOXMLException("Missing core properties.");
	}

	@Nonnull
	public String getCoreProperties() {
		return properties;
	}

	@Nonnull
	public String getOfficeDocument() {
		return document;
	}

}
