/*
 * Resolves the zip entry names of a docx package's parts. The constructor that takes a zip reads
 * the package rels through OODocumentRels to find the main document, splits its path into a root
 * and a file name, and parses that document's rels into docRels. The getters map the integer type
 * codes of DocxDocumentRels to a relationship target, and the append methods add relationships
 * with newly generated ids. Every target, including one taken from a sub-document's rels, is
 * resolved by createStreamFullName against _OfficeDocumentRoot. Sub-document rels live in
 * subDocsRels and are filled either by loadSubDocumentRels or by appendSubDocumentImageStreamName.
 */
package com.lanrobex.office.wio.convert.docx.rels;

import com.lanrobex.office.OOXML.OODocumentRels;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLStreamMissing;
import com.lanrobex.office.OOXML.XMLRelationship;
import com.lanrobex.zip.IZipFile;

import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * Resolves the stream names of a docx package. It uses the package rels, the main document rels,
 * and the rels of sub-documents loaded or created on demand.
 */
public class DocxStreamNames implements Serializable {

	private static final long serialVersionUID = 2746230558329704843L;

	/**
	 * The main document's folder with its trailing slash, for example "word/". It is the base path
	 * of every createStreamFullName call in this class.
	 */
	protected String _OfficeDocumentRoot;

	/**
	 * Стандартные связи документа.
	 */
	private OODocumentRels rels;

	/**
	 * Связи основного документа.
	 */
	private DocxDocumentRels docRels;

	/**
	 * Keyed by the full stream name, for example "word/header1.xml". Only loadSubDocumentRels and
	 * appendSubDocumentImageStreamName add entries, so every lookup with a name they have not seen
	 * returns null.
	 */
	private Map<String, DocxSubDocumentRels> subDocsRels;

	/**
	 * Used for a new document. Paths are fixed to "word/document.xml" and nothing is parsed.
	 */
	public DocxStreamNames() {
		_OfficeDocumentRoot = "word/";
		// GetDocument and GetCoreProperties return these two fixed paths.
		rels = new OODocumentRels("word/document.xml", "docProps/core.xml");
		// Nothing is parsed here, so this object's relationships come only from the append
		// methods.
		docRels = new DocxDocumentRels();
		subDocsRels = new HashMap<String, DocxSubDocumentRels>();
	}

	/**
	 * Reads the package rels to find the main document. For example, "word/document.xml" gives
	 * root "word/" and file name "document.xml".
	 */
	public DocxStreamNames(IZipFile zip, RandomAccessFile storage) throws Exception {
		this.rels = new OODocumentRels(zip);
		String officeDocument = this.rels.getOfficeDocument();
		// If the office document path has no slash, the root is "". createStreamFullName then
		// returns every target unchanged.
		_OfficeDocumentRoot = getRoot(officeDocument);
		final String OfficeDocumentFileName = officeDocument.substring(officeDocument.lastIndexOf('/') + 1);

		this.docRels = new DocxDocumentRels(zip, _OfficeDocumentRoot, OfficeDocumentFileName, storage);
		this.subDocsRels = new HashMap<String, DocxSubDocumentRels>();

	}

	public String GetNumberingsStreamName() throws OOXMLException {
		// Type 3 is the numbering entry in the DocxDocumentRels table.
		return this.GetFullStreamName(3);
	}

	/**
	 * With no slash, the whole name is returned.
	 */
	private String getFileName(String name) {
		int lastSlash = name.lastIndexOf('/');
		return name.substring(lastSlash + 1);
	}

	/**
	 * Keeps the trailing slash. With no slash, this returns "".
	 */
	private String getRoot(String name) {
		int lastSlash = name.lastIndexOf('/');
		return name.substring(0, lastSlash + 1);
	}

	public String GenerateHeaderFooterStreamName(String fileName) throws OOXMLException {
		// No relationship is created; the name is only resolved, so "header1.xml" gives
		// "word/header1.xml".
		return this.createStreamFullName(this._OfficeDocumentRoot, fileName);
	}

	public String GetCommentsStreamName() throws OOXMLException {
		return this.GetFullStreamName(4);
	}

	public String GetCoreProperties() {
		return this.rels.getCoreProperties();
	}

	public String GetDocument() {
		return this.rels.getOfficeDocument();
	}

	public String GetDocumentRoot() {
		return this._OfficeDocumentRoot;
	}

	public String GetEndnotesStreamName() throws OOXMLException {
		return this.GetFullStreamName(6);
	}

	public String GetFontTableStreamName() throws OOXMLException {
		return this.GetFullStreamName(0);
	}

	public String GetFootnotesStreamName() throws OOXMLException {
		return this.GetFullStreamName(5);
	}

	/**
	 * standardType uses the integers set in DocxDocumentRels.init. Returns null when that
	 * relationship is absent.
	 */
	public String GetFullStreamName(int standardType) throws OOXMLException {

		if (this.docRels != null) {
			XMLRelationship rel = this.docRels.getRelByStandardType(standardType);
			if (rel != null) {
				// A target of "styles.xml" gives "word/styles.xml", while "../customXml/item1.xml"
				// climbs out of "word/" and gives "customXml/item1.xml".
				return this.createStreamFullName(this._OfficeDocumentRoot, rel._Target);
			}
		}
		return null;
	}

	public String GetHeaderFooterStreamName(String id) throws OOXMLException {
		// An unknown id gives a null target, which createStreamFullName returns unchanged as null.
		String target = this.docRels.getTargetById(id);
		return this.createStreamFullName(this._OfficeDocumentRoot, target);
	}

	/**
	 * A null documentStreamName means the main document. A sub-document is found only after it has
	 * been loaded or created. Targets are always resolved against the main document root.
	 */
	public String GetImageStreamName(String documentStreamName, String relID) throws OOXMLException {
		String target = null;
		if (documentStreamName == null) {
			target = this.docRels.getTargetById(relID);
		} else {
			// This is null when the sub-document was never loaded or created, or when its rels
			// part was missing during loading; target then stays null.
			DocxSubDocumentRels subDocRels = this.getSubDocumentRels(documentStreamName);
			if (subDocRels != null) {
				target = subDocRels.getTargetById(relID);
			}
		}

		if (target == null) {
			return null;
		}

		// The main root is used even for a sub-document, so "media/image1.png" gives
		// "word/media/image1.png".
		return this.createStreamFullName(this._OfficeDocumentRoot, target);
	}

	public String GetSettingsStreamName() throws OOXMLException {
		return this.GetFullStreamName(7);
	}

	public String GetStylesStreamName() throws OOXMLException {

		String result = this.GetFullStreamName(1);

		return result;
	}

	public String GetThemeStreamName() throws OOXMLException {
		return this.GetFullStreamName(2);
	}

	public String appendCommentsStreamName() throws OOXMLException {
		// The new id is one above the highest numeric "rIdN" seen so far. The target is a bare
		// file name, so the result is "word/comments.xml" under the usual root.
		XMLRelationship rs = this.docRels.createStandartRelationship("comments.xml",
				"officeDocument/2006/relationships/comments");
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	public String appendEndnotesStreamName() throws OOXMLException {
		XMLRelationship rs = this.docRels.createStandartRelationship("endnotes.xml",
				"officeDocument/2006/relationships/endnotes");
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	public String appendFontsTableStreamName() throws OOXMLException {
		XMLRelationship rs = this.docRels.createStandartRelationship("fontTable.xml",
				"officeDocument/2006/relationships/fontTable");
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	public String appendFootnotesStreamName() throws OOXMLException {
		XMLRelationship rs = this.docRels.createStandartRelationship("footnotes.xml",
				"officeDocument/2006/relationships/footnotes");
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	/**
	 * Returns the relationship id rather than a path.
	 */
	public String appendHeaderFooterStream(String headerFileName, String streamType) {
		// streamType goes in as the type suffix, in the same
		// "officeDocument/2006/relationships/..." form that the other append methods pass.
		XMLRelationship rs = this.docRels.createStandartRelationship(headerFileName, streamType);

		return rs._Id;
	}

	public String appendImageStreamName(String name) {
		// If parsing saw "rId3" and "rId7", the id returned here is "rId8".
		XMLRelationship rs = this.docRels.createImageRelationship(name);

		return rs._Id;
	}

	public String appendNumberingsStreamName() throws OOXMLException {
		XMLRelationship rs = this.docRels.createStandartRelationship("numbering.xml",
				"officeDocument/2006/relationships/numbering");
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	public String appendSettingsStreamName() throws OOXMLException {
		XMLRelationship rs = this.docRels.createStandartRelationship("settings.xml",
				"officeDocument/2006/relationships/settings");
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	public String appendStylesStreamName() throws OOXMLException {
		XMLRelationship rs = this.docRels.createStandartRelationship("styles.xml",
				"officeDocument/2006/relationships/styles");
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	/**
	 * Creates the sub-document rels on first use, keyed by the full stream name.
	 */
	public String appendSubDocumentImageStreamName(String documentStreamName, String imageName) {
		// This uses the same key as loadSubDocumentRels, so after it runs, loading that name fails
		// its precondition.
		DocxSubDocumentRels subdocumentRels = subDocsRels.get(documentStreamName);
		if (subdocumentRels == null) {
			// "word/header1.xml" splits into root "word/" and file name "header1.xml".
			subdocumentRels = new DocxSubDocumentRels(getRoot(documentStreamName), getFileName(documentStreamName));
			subDocsRels.put(documentStreamName, subdocumentRels);

		}

		XMLRelationship rs = subdocumentRels.createImageRelationship(imageName);

		return rs._Id;
	}

	public String appendThemeStreamName() throws OOXMLException {
		XMLRelationship rs = this.docRels.createStandartRelationship("theme/theme1.xml",
				"officeDocument/2006/relationships/theme");
		// The nested target gives "word/theme/theme1.xml".
		return this.createStreamFullName(this._OfficeDocumentRoot, rs._Target);
	}

	/**
	 * Resolves leading "./" and "../" segments of path against basePath.
	 */
	protected String createStreamFullName(String basePath, String path) throws OOXMLException {
		// A null path stays null. With an empty base, the path is returned as given, even when it
		// starts with "/" or "../".
		if (basePath == null || basePath.length() == 0 || path == null) {
			return path;
		}
		int pathIndex = 0;
		int endOfBasePathIndex = basePath.length();
		if (path.startsWith("/")) {
			// An absolute target ignores basePath; dropping the slash matches zip entry names, so
			// "/word/media/a.png" gives "word/media/a.png".
			return path.substring(1);
		}

		while (true) {
			// Only leading "./" and "../" segments are consumed; dots later in the path are copied
			// as they are.
			if (path.charAt(pathIndex) == '.') {
				pathIndex++;

				if (path.charAt(pathIndex) == '.') {
					pathIndex++;

					if (path.charAt(pathIndex) == '/') {
						pathIndex++;

						// Drops the trailing slash, then the last directory name. "word/" shrinks
						// to "".
						if (endOfBasePathIndex > 0 && basePath.charAt(endOfBasePathIndex - 1) == '/') {
							endOfBasePathIndex--;

							while (endOfBasePathIndex > 0 && basePath.charAt(endOfBasePathIndex - 1) != '/') {
								endOfBasePathIndex--;
							}
						} else {
							// This is reached when the base is already used up. From "word/",
							// "../../x" shrinks the base to "" on the first step and throws here
							// on the second.
							throw new OOXMLException();
						}

					} else {
						throw new OOXMLException();
					}
				} else if (path.charAt(pathIndex) == '/') {
					pathIndex++;
				} else {
					// A dot that is followed by neither "." nor "/", as in ".hidden", is rejected.
					throw new OOXMLException();
				}
			} else {
				break;
			}
		}
		// With base "word/" and "./media/a.png", pathIndex ends at 2 and the result is
		// "word/media/a.png".
		String resul = basePath.substring(0, endOfBasePathIndex) + path.substring(pathIndex);
		return resul;

	}

	public XMLRelationship getDocumentRelById(String documentStreamName, String relID) throws OOXMLException {
		if (documentStreamName == null) {
			// A null name means the main document, whose getRelById also reads relationships kept
			// in the storage file.
			return this.docRels.getRelById(relID);
		}
		DocxSubDocumentRels subDocRels = this.getSubDocumentRels(documentStreamName);
		if (subDocRels != null) {
			return subDocRels.getRelById(relID);
		}
		return null;
	}

	public DocxDocumentRels getDocumentRels() {
		return this.docRels;
	}

	@Deprecated
	public XMLRelationship getRelById(String id) throws OOXMLException {
		// This gives the same result as getDocumentRelById(null, id).
		return this.docRels.getRelById(id);
	}

	public OODocumentRels getRels() {
		return this.rels;
	}

	public DocxSubDocumentRels getSubDocumentRels(String subDocumentStreamName) {
		return this.subDocsRels.get(subDocumentStreamName);
	}

	public String getTargetById(String id) throws OOXMLException {
		return this.docRels.getTargetById(id);
	}

	public void init(RandomAccessFile dataFile) {
		// Only the main document's rels get the storage file; sub-document rels are not touched.
		this.docRels.init(dataFile);
	}

	/**
	 * Each sub-document may be loaded only once; a second call fails the precondition.
	 */
	public void loadSubDocumentRels(IZipFile zipFile, String documentStreamName) throws Exception {

		DocxSubDocumentRels sub = getSubDocumentRels(documentStreamName);
		// A second call for the same name throws IllegalStateException. A null name passes this
		// check because the map holds no null key, and it is then skipped.
		Preconditions.checkState(sub == null, "SubRels : %s", sub);
		if (documentStreamName != null) {
			try {
				DocxSubDocumentRels subDocumentRels = new DocxSubDocumentRels(getRoot(documentStreamName),
						getFileName(documentStreamName));
				// parse runs before put, so when the rels part is missing nothing is stored and
				// the sub-document is simply left without rels.
				subDocumentRels.parse(zipFile);
				this.subDocsRels.put(documentStreamName, subDocumentRels);
			} catch (OOXMLStreamMissing missing) {

			}

		}

	}

}
