package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Record atom with two 32-bit little-endian ints after the 8-byte record header: a slide id
 * reference, then a text type.
 */
public class OutlineTextPropsHeaderExAtom extends RecordAtom implements TextType {
	public static final int TYPE = 4015;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	private int m_slideIdRef;

	private int m_txType;

	// Constructors
	public OutlineTextPropsHeaderExAtom() {
		setOptions((short) 0);
		setType((short) 4015);
		// Body length is 8 bytes, for the two 4-byte ints.
		setLength(8);
	}

	public void setOutlineIndex(int idx) {
		// The outline index goes into the header's instance field, not into the body.
		setInstance(idx);
	}

	/** Constructor OutlineTextPropsHeaderEx
	 */
	public OutlineTextPropsHeaderExAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// Body fields start 8 bytes past start, after the record header. The len argument is not
		// used.
		m_slideIdRef = LittleEndian.getInt(source, start + 0 + 8);
		m_txType = LittleEndian.getInt(source, start + 4 + 8);
	}

	/** Get the SlideIdRef field for the OutlineTextPropsHeaderEx record.
	 */
	public int getSlideIdRef() {
		return m_slideIdRef;
	}

	/** Set the SlideIdRef field for the OutlineTextPropsHeaderEx record.
	 */
	public void setSlideIdRef(int slideIdRef) {
		m_slideIdRef = slideIdRef;
	}

	/** Get the TxType field for the OutlineTextPropsHeaderEx record.
	 */
	public int getTxType() {
		return m_txType;
	}

	/** Set the TxType field for the OutlineTextPropsHeaderEx record.
	 */
	public void setTxType(int txType) {
		m_txType = txType;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {

		// Write out the header
		writeOutHeader(out);

		// Write out the fields.
		writeLittleEndian(m_slideIdRef, out);
		// This order must match the parsing constructor: slide id reference first, then text type.
		writeLittleEndian(m_txType, out);
	}

}
