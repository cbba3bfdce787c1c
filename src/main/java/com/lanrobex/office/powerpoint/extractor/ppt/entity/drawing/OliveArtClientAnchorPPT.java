package com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing;

import com.lanrobex.office.drawing.oliveart.record.OliveArtClientAnchor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.util.LittleEndian;

/**
 * Where a shape of a slide stands, in master units (576 to the inch). The body is 8 bytes
 * (top, left, right, bottom as 16-bit values) or 16 bytes (the same as 32-bit values). The
 * names follow the anchor fields they take the place of: flag = top, col1 = left, dx1 = right,
 * row1 = bottom.
 */
public class OliveArtClientAnchorPPT extends OliveArtClientAnchor {
	private int m_flag;
	private int m_col1;
	private int m_dx1;
	private int m_row1;
	/** True when read from a 16-byte body; written back the same way. */
	private boolean m_wide;

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		if (bytesRemaining >= 16) {
			m_wide = true;
			m_flag = LittleEndian.getInt(data, pos);
			m_col1 = LittleEndian.getInt(data, pos + 4);
			m_dx1 = LittleEndian.getInt(data, pos + 8);
			m_row1 = LittleEndian.getInt(data, pos + 12);
		} else if (bytesRemaining >= 8) {
			m_flag = LittleEndian.getShort(data, pos);
			m_col1 = LittleEndian.getShort(data, pos + 2);
			m_dx1 = LittleEndian.getShort(data, pos + 4);
			m_row1 = LittleEndian.getShort(data, pos + 6);
		}
		return 8 + bytesRemaining;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		writeHeader(data, offset);
		int pos = offset + 8;
		if (m_wide) {
			LittleEndian.putInt(data, pos, m_flag);
			LittleEndian.putInt(data, pos + 4, m_col1);
			LittleEndian.putInt(data, pos + 8, m_dx1);
			LittleEndian.putInt(data, pos + 12, m_row1);
		} else {
			LittleEndian.putShort(data, pos, (short) m_flag);
			LittleEndian.putShort(data, pos + 2, (short) m_col1);
			LittleEndian.putShort(data, pos + 4, (short) m_dx1);
			LittleEndian.putShort(data, pos + 6, (short) m_row1);
		}
		return getRecordSize();
	}

	@Override
	public int getRecordSize() {
		return 8 + (m_wide ? 16 : 8);
	}

	/** Top. */
	public int getFlag() {
		return m_flag;
	}

	public void setFlag(short flag) {
		m_flag = flag;
	}

	/** Left. */
	public int getCol1() {
		return m_col1;
	}

	public void setCol1(short col1) {
		m_col1 = col1;
	}

	/** Right. */
	public int getDx1() {
		return m_dx1;
	}

	public void setDx1(short dx1) {
		m_dx1 = dx1;
	}

	/** Bottom. */
	public int getRow1() {
		return m_row1;
	}

	public void setRow1(short row1) {
		m_row1 = row1;
	}
}
