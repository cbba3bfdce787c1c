package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.BinaryTagDataBlob;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A programmable binary tag (record 5002): its name (such as "___PPT9" or "___PPT10") and its
 * data blob.
 */
public class ProgBinaryTagContainer extends RecordContainer {
	public static final int TYPE = 5002;

	private CString m_tagNameAtom;
	private BinaryTagDataBlob m_binaryTagDataBlob;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * A new tag of the given name with an empty data blob.
	 */
	public ProgBinaryTagContainer(String tagName) {
		setOptions((short) 0x0F);
		setType((short) TYPE);
		m_tagNameAtom = new CString();
		m_tagNameAtom.setText(tagName);
		m_binaryTagDataBlob = new BinaryTagDataBlob();
		appendChildRecord(m_tagNameAtom);
		appendChildRecord(m_binaryTagDataBlob);
	}

	public ProgBinaryTagContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		for (Record r : m_children) {
			if (r instanceof CString) {
				m_tagNameAtom = (CString) r;
			} else if (r instanceof BinaryTagDataBlob) {
				m_binaryTagDataBlob = (BinaryTagDataBlob) r;
			}
		}
	}

	public CString getTagNameAtom() {
		return m_tagNameAtom;
	}

	public BinaryTagDataBlob getBinaryTagDataBlob() {
		return m_binaryTagDataBlob;
	}

	/**
	 * Adds a record to the tag's data blob.
	 */
	public void addDataBlobChild(Record child) {
		m_binaryTagDataBlob.addChild(child);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
