/*
 * Parses the attribute-name list record of an animation behavior into child records, and writes
 * its header fields and those children back out.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The attribute names an animation behavior changes (record 61758).
 */
public class TimeStringListContainer extends RecordContainer {
	public static final int TYPE = 61758;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * The first 8 bytes at start are the header; children are found in the remaining len - 8
	 * bytes.
	 */
	public TimeStringListContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
