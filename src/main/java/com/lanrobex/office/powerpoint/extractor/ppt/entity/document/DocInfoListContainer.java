/*
 * Parses the body of record 2000 into child records and finds its programmable tags container by a
 * linear scan; writing rebuilds the length from the children.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.document;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgTagsContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Document information (record 2000): the document's programmable tags and its view settings.
 */
public class DocInfoListContainer extends RecordContainer {
	public static final int TYPE = 2000;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public DocInfoListContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		// The body starts after the 8-byte header, so len - 8 bytes are parsed as children.
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	/**
	 * Returns the first ProgTagsContainer among the children, or null if there is none; any later
	 * one is ignored.
	 */
	public ProgTagsContainer getDocProgTagsContainer() {
		for (Record r : m_children) {
			if (r instanceof ProgTagsContainer) {
				return (ProgTagsContainer) r;
			}
		}
		return null;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
