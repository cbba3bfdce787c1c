package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextProps9Container;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextProp9Atom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The data of a programmable binary tag (record 5003). For the "___PPT9" tag it holds the
 * PowerPoint 2000 text extensions as child records.
 */
public class BinaryTagDataBlob extends RecordContainer {
	public static final int TYPE = 5003;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public BinaryTagDataBlob() {
		setOptions((short) 0);
		setType((short) TYPE);
	}

	public BinaryTagDataBlob(byte[] source, int start, int len) {
		fillFields(source, start);
	}

	/**
	 * Reads the blob at start and gives the number of bytes read.
	 */
	public int fillFields(byte[] source, int start) {
		readHeader(source, start);
		int len = Math.max(0, Math.min(getLength(), source.length - start - 8));
		m_children = Record.findChildRecords(source, start + 8, len);
		return 8 + len;
	}

	/**
	 * Adds a record to the data, as the tags of a new slide hold their time atom.
	 */
	public void addChild(Record child) {
		appendChildRecord(child);
	}

	public StyleTextProp9Atom getStyleTextProp9Atom() {
		for (Record r : m_children) {
			if (r instanceof StyleTextProp9Atom) {
				return (StyleTextProp9Atom) r;
			}
		}
		return null;
	}

	public OutlineTextProps9Container getOutlineTextProps9Container() {
		for (Record r : m_children) {
			if (r instanceof OutlineTextProps9Container) {
				return (OutlineTextProps9Container) r;
			}
		}
		return null;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
