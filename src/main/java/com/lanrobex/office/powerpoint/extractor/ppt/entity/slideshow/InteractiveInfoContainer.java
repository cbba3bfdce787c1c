package com.lanrobex.office.powerpoint.extractor.ppt.entity.slideshow;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An action of a shape or text range on click or on mouse over (instance 0 or 1): its interactive info atom and macro name (record 4082)
 */
public class InteractiveInfoContainer extends RecordContainer {
	public static final int TYPE = 4082;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public InteractiveInfoContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
