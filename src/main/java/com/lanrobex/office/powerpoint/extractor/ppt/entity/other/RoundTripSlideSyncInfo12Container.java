/*
 * Parses its body into child records and writes them all back in order, none picked out by type.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * PowerPoint 2007 slide library sync data, kept as its child records (record 14100)
 */
public class RoundTripSlideSyncInfo12Container extends RecordContainer {
	public static final int TYPE = 14100;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public RoundTripSlideSyncInfo12Container(byte[] source, int start, int len) {
		readHeader(source, start);
		// len counts the 8-byte header, so the children lie in the len - 8 bytes starting at start
		// + 8.
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
