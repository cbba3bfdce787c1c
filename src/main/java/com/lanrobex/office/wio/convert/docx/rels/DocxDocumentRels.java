/*
 * Holds the relationship table for the main document part. Relationships of eleven well-known
 * types stay in memory and are also indexed by an integer type code. All others are appended to a
 * RandomAccessFile as three UTF strings, and only their offset is kept: in a sparse int array
 * keyed by N for ids of the form rIdN, and in a string map otherwise. Lookups check memory first
 * and then read records back from the file.
 */
package com.lanrobex.office.wio.convert.docx.rels;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.XMLRelationship;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.util.SerializableSparseIntArray;
import com.lanrobex.zip.IZipFile;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;

public class DocxDocumentRels extends DocxBaseRels {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps a type URI suffix, taken after the openxmlformats prefix, to its code: 0 for fontTable
	 * through 10 for image.
	 */
	private HashMap<String, Integer> _standardTypes;

	/**
	 * Типы связей, по id целого типа.
	 */
	private HashMap<Integer, XMLRelationship> _standartRelsByID;

	private HashMap<String, Integer> _documentRels;

	/**
	 * Связи документа с нутренним id содержащимся в целой части.
	 */
	private SerializableSparseIntArray _intDocumentRels;

	protected transient RandomAccessFile _storage;

	public DocxDocumentRels() {
		super("word/", "document.xml");
	}

	public DocxDocumentRels(IZipFile zipFile, String aDocummentRoot, String aDocummentFileName, RandomAccessFile storage)
			throws Exception {
		super(aDocummentRoot, aDocummentFileName);
		// Storage must be in place before parse, since non-standard relationships are written to
		// it while parsing.
		if (storage != null) {
			this._storage = storage;
		}
		this.parse(zipFile);
	}

	@Override
	protected void doAddRelationship(String target, String type, String id, String targetMode) throws OOXMLException {
		// Strict-conformance type URIs are rewritten to the transitional form. A styles
		// relationship under purl.oclc.org therefore maps to the same suffix and type code.
		if (type.startsWith("http://purl.oclc.org/ooxml/officeDocument/")) {
			type = type.replace(
					"http://purl.oclc.org/ooxml/officeDocument/",
					"http://schemas.openxmlformats.org/officeDocument/2006/");
		}
		if (type.startsWith("http://schemas.openxmlformats.org/")) {
			String typeSuffix = type.substring("http://schemas.openxmlformats.org/".length());
			Integer typeID = _standardTypes.get(typeSuffix);
			if (typeID != null) {
				XMLRelationship rel = new XMLRelationship(id, target, type, targetMode);
				this._standardRels.put(id, rel);
				// A later relationship of the same standard type replaces the earlier one in the
				// by-type index, though both remain in _standardRels.
				_standartRelsByID.put(typeID, rel);
				return;
			}
		}

		Assert.assertNotNull(_storage);
		try {
			_storage.seek(_storage.length());
			// Each record is appended at the end of the file, and its start offset is stored as an
			// int, so the file must stay within int range.
			int filePos = (int) _storage.getFilePointer();
			_storage.writeUTF(target);
			_storage.writeUTF(type);
			if (targetMode == null) {
				// A missing TargetMode is stored as an empty string and read back as an empty
				// string, not null.
				_storage.writeUTF("");
			} else {
				_storage.writeUTF(targetMode);
			}

			// An id like rId12 goes into the sparse array under 12; ids like image1 or rIdA go
			// into the string map.
			boolean hasRidPrefix = id.startsWith("rId");
			if (hasRidPrefix == false) {
				_documentRels.put(id, filePos);
			} else {
				try {
					int intID = Integer.parseInt(id.substring(3));
					_intDocumentRels.append(intID, filePos);
				} catch (NumberFormatException e) {
					_documentRels.put(id, filePos);
				}
			}
		} catch (IOException e) {
			throw new OOXMLException(e);
		}

	}

	private XMLRelationship readRelationship(Integer filePos, String id) throws IOException {
		XMLRelationship rel = null;
		if (filePos != null && _storage != null) {
			// Returns null when there is no offset or no storage. The previous file pointer is
			// restored after reading, so the caller's position is unchanged.
			long oldPos = _storage.getFilePointer();

			try {
				_storage.seek(filePos);
				rel = new XMLRelationship(id, _storage.readUTF(), _storage.readUTF(), _storage.readUTF());
			} finally {
				_storage.seek(oldPos);
			}

		}
		return rel;
	}

	@Override
	public XMLRelationship getRelById(String id) throws OOXMLException {
		XMLRelationship result = null;

		if (id != null) {
			XMLRelationship baseRel = super.getRelById(id);
			if (baseRel != null) {
				result = baseRel;
			} else if (id.startsWith("rId")) {
				Integer filePos;
				try {
					int i = Integer.parseInt(id.substring(3));
					// -1 marks an absent key, so an rId99 with no stored record returns null
					// without consulting the string map.
					filePos = _intDocumentRels.get(i, -1);
					if (filePos == -1) {
						return null;
					}
				} catch (NumberFormatException e) {
					filePos = _documentRels.get(id);
				}
				if (filePos != null) {
					try {
						result = readRelationship(filePos, id);
					} catch (IOException e) {
						throw new OOXMLException(e);

					}
				}

			} else {
				try {
					result = readRelationship(_documentRels.get(id), id);
				} catch (IOException e) {
					throw new OOXMLException(e);
				}
			}
		}

		return result;
	}

	public XMLRelationship getRelByStandardType(int typeID) {
		return _standartRelsByID.get(typeID);
	}

	@Override
	protected void init() {
		super.init();
		_standardTypes = new HashMap<String, Integer>();

		_standardTypes.put("officeDocument/2006/relationships/fontTable", 0);
		_standardTypes.put("officeDocument/2006/relationships/styles", 1);
		_standardTypes.put("officeDocument/2006/relationships/theme", 2);
		_standardTypes.put("officeDocument/2006/relationships/numbering", 3);
		_standardTypes.put("officeDocument/2006/relationships/comments", 4);
		_standardTypes.put("officeDocument/2006/relationships/footnotes", 5);
		_standardTypes.put("officeDocument/2006/relationships/endnotes", 6);
		_standardTypes.put("officeDocument/2006/relationships/settings", 7);
		_standardTypes.put("officeDocument/2006/relationships/header", 8);
		_standardTypes.put("officeDocument/2006/relationships/footer", 9);
		_standardTypes.put("officeDocument/2006/relationships/image", 10);

		this._standartRelsByID = new HashMap<Integer, XMLRelationship>();
		this._documentRels = new HashMap<String, Integer>();
		this._intDocumentRels = new SerializableSparseIntArray();
	}

	/**
	 * _storage is transient, so after deserialization this must be called before spilled
	 * relationships can be read or added.
	 */
	public void init(RandomAccessFile dataFile) {
		this._storage = dataFile;

	}

	@Override
	public void writeRelationships(OOXMLStreamWriter writer) throws IOException {
		// Writes in-memory relationships first, then rIdN records in sparse-array index order,
		// then other ids in HashMap order.
		super.writeRelationships(writer);
		for (int i = 0; i < _intDocumentRels.size(); i++) {
			String rId = new StringBuilder("rId").append(_intDocumentRels.keyAt(i)).toString();
			writer.writeRelation(readRelationship(_intDocumentRels.valueAt(i), rId));
		}

		for (Map.Entry<String, Integer> entry : this._documentRels.entrySet()) {

			writer.writeRelation(readRelationship(entry.getValue(), entry.getKey()));
		}
	}
}
