package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Represents a HeaderMCAtom record
 * 
 */
public class HeaderMCAtom extends RecordAtom
{
	/**
	 * Option value associated with the HeaderMCAtom record
	 */
	public final static int HEADERMCATOM = 0;

	/**
	 * Record type of the HeaderMCAtom record
	 */
	public final static int TYPE = 4089;

	/**
	 * Position of the header in the text.
	 */
	private int m_textPosition;

	/**
	 * Returns the record type of the HeaderMCAtom record
	 * 
	 * @return the record type
	 */
	@Override
	public long getRecordType()
	{
		return TYPE;
	}

	/**
	 * Constructor of the HeaderMCAtom record.
	 */
	public HeaderMCAtom()
	{
		setOptions((short) HEADERMCATOM);
		setType((short) TYPE);
		// The body is one 4-byte int, so the length stays 4 whatever position is stored.
		setLength(4);
	}

	/**
	 * Constructor of the HeaderMCAtom record.
	 * 
	 * @param source
	 *            a record containing a valid HeaderMCAtompointer at the pointer
	 * @param start
	 *            offset, from the beginning of the source, the HeaderMCAtom
	 *            record starts at
	 */
	public HeaderMCAtom(final byte[] source, final int start, final int len)
	{
		// Get the header.
		readHeader(source, start);

		// Get the text position (after the 8-byte record header).
		m_textPosition = LittleEndian.getInt(source, start + 8);
	}

	/**
	 * @return the text position.
	 */
	public int getTextPosition() {
		return m_textPosition;
	}

	/**
	 * @param textPosition
	 *            the text position to set
	 */
	public void setTextPosition(final int textPosition) {
		m_textPosition = textPosition;
	}

	/**
	 * writes out the byte array representation of this single record atom.
	 * 
	 * @param out
	 *            Where to write the bytes to.
	 * 
	 * @throws IOException
	 *             In the case of errors writing to system resources
	 */
	@Override
	public void writeOut(final OutputStream out) throws IOException
	{
		writeOutHeader(out);

		// Written little-endian to match the read at start + 8. The position is not checked, so
		// any int value is written out unchanged.
		writeLittleEndian(m_textPosition, out);
	}
}
