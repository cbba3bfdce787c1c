/*
 * Holds a shape's build-animation record as parsed child records. The constructor reads them from
 * bytes, and writeOut emits the header fields and the children again.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The build animation of a shape: its animation info atom and sound (record 4116)
 */
public class AnimationInfoContainer extends RecordContainer {
	public static final int TYPE = 4116;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * len includes the 8-byte header, so the children span start + 8 to start + len; e.g. start
	 * 100 and len 40 scan bytes 108 to 139.
	 */
	public AnimationInfoContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
