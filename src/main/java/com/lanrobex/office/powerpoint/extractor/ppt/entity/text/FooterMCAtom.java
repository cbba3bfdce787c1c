package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Represents a FooterMCAtom record
 * 
 */
public class FooterMCAtom extends RecordAtom
{
	/**
	 * Option value associated with the FooterMCAtom record
	 */
	public final static int FOOTERMCATOM = 0;

	/**
	 * Record type of the FooterMCAtom record
	 */
	public final static int TYPE = 4090;

	/**
	 * Position of the footer in the text.
	 */
	private int m_textPosition;

	/**
	 * Returns the record type of the FooterMCAtom record
	 * 
	 * @return the record type
	 */
	@Override
	public long getRecordType()
	{
		return TYPE;
	}

	/**
	 * Constructor of the FooterMCAtom record.
	 */
	public FooterMCAtom()
	{
		setOptions((short) FOOTERMCATOM);
		setType((short) TYPE);
		// The body is a single 4-byte int, so the length is fixed at 4 and does not change when
		// the position is set.
		setLength(4);
	}

	/**
	 * Constructor of the FooterMCAtom record.
	 * 
	 * @param source
	 *            a record containing a valid FooterMCAtompointer at the pointer
	 * @param start
	 *            offset, from the beginning of the source, the FooterMCAtom
	 *            record starts at
	 */
	public FooterMCAtom(final byte[] source, final int start, final int len)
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

		// Written little-endian, matching the read at start + 8. The position is not
		// range-checked, so any int, including a negative one, is written as given.
		writeLittleEndian(m_textPosition, out);
	}
}
