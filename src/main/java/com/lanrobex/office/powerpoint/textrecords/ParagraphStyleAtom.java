/*
 * Reads a record header and decodes the payload that follows the 8-byte header, sized by the
 * header's length, as paragraph style properties.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.records.base.PptRecord;

public class ParagraphStyleAtom extends PptRecord {

	public static final int TYPE = 0x0FA6;

	private ParagraphStyleProperties paragraphStyle;

	public ParagraphStyleAtom(byte[] dat, int offset, int len) {
		readHeader(dat, offset);
		paragraphStyle = new ParagraphStyleProperties(dat, offset + 8, getRecordLength());
	}
}
