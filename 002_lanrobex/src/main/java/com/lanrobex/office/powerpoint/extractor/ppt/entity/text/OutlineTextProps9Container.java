package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The PowerPoint 2000 text properties of the outline texts (record 4014): pairs of an outline
 * text header and its style atom.
 */
public class OutlineTextProps9Container extends RecordContainer {
	public static final int TYPE = 4014;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public OutlineTextProps9Container(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
