package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The shape or text an animation behavior acts on (record 61756).
 */
public class ClientVisualElementContainer extends RecordContainer {
	public static final int TYPE = 61756;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * A new container with no target yet.
	 */
	public ClientVisualElementContainer() {
		setOptions((short) 0x0F);
		// 61756 stored as a signed short.
		setType((short) TYPE);
	}

	public ClientVisualElementContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
