package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Kinsoku record.  Kinsoku is a Japanese word and phrase that means prohibiting line break.
 *
 */
public class KinsokuAtom extends RecordAtom
{
	/**
	 * Record instance of this record equals to 3.
	 * @see #KINSOKU9ATOM
	 */
	public final static int KINSOKUATOM = 3;
	
	/**
	 * Record instance of this new record equals to 3
	 */
	public final static int KINSOKU9ATOM = 3;
	
	/**
	 * Record type of this record equals to 4050.
	 */
	public static final int TYPE = 4050;
	
	/**
	 * Mask of the Korean rule level.
	 */
	public static final int fKorLevel = 0x03;	
	
	/**
	 * Mask of the Simplified Chinese level.
	 */
	public static final int fScLevel = 0x0c;
	
	/**
	 * Mask of the Traditional Chinese level.
	 */
	public static final int fTcLevel = 0x30;
	
	/**
	 * Mask of the Japanese rule level.
	 */
	public static final int fJpnLevel = 0xc0;
	
	/**
	 * Flags of the Kinsoku rules levels.
	 */
	private int m_level;

	/**
	 * Gets the record type of this record.
	 * 
	 * @return the record type.
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Constructs an empty Kinsoku Atom record.
	 */
	public KinsokuAtom()
	{
		setOptions((short)0);
		// Both instance constants equal 3, so either one gives the same instance.
		setInstance(KINSOKU9ATOM);
		setType((short)TYPE);
		setLength(4);
	
	}
	
	/**
	 * Constructs a Kinsoku Atom record from the source record
	 * passed in.
	 * 
	 * @param source the buffer holding the record
	 * @param start the offset of the record in the buffer
	 * @param len the length of the record
	 */
	public KinsokuAtom(final byte [] source, final int start, final int len)
	{
		// Get the header.
		readHeader(source, start);
		
		// Get the level (after the 8-byte record header).
		m_level = LittleEndian.getInt(source, start + 8);
	}

	/**
	 * Gets the level.
	 * 
	 * @return the level.
	 */
	public int getLevel() {
		return m_level;
	}

	/**
	 * Sets the level.
	 * 
	 * @param level the level to set.
	 */
	public void setLevel(final int level) {
		m_level = level;
	}

	public short getKorLevel() {
		return (short) (m_level & fKorLevel);
	}

	/**
	 * Replaces the Korean level bits with the new value,
	 * and values other than 0 or 2 are ignored.
	 */
	public void setKorLevel(final short korLevel) {
		if(korLevel == 0 || 2 == korLevel)
			m_level = (m_level & ~fKorLevel) | (korLevel << 0);
	}

	/**
	 * Keeps the bit position: setScLevel(2) stores 2 << 2 = 8, and this returns 8, not 2.
	 */
	public short getScLevel() {
		return (short) (m_level & fScLevel);
	}

	public void setScLevel(final short scLevel) {
		if(scLevel == 0 || 2 == scLevel)
			m_level = (m_level & ~fScLevel) | (scLevel << 2);
	}

	public short getTcLevel() {
		return (short) (m_level & fTcLevel);
	}

	public void setTcLevel(final short tcLevel) {
		if(tcLevel == 0 || 2 == tcLevel)
			m_level = (m_level & ~fTcLevel) | (tcLevel << 4);
	}

	public short getJpnLevel() {
		return (short) (m_level & fJpnLevel);
	}

	/**
	 * Accepts 0, 1 or 2 and shifts it into bits 6-7. Example: 1 becomes 0x40, which getJpnLevel
	 * returns as 64.
	 */
	public void setJpnLevel(final short jpnLevel) {
		if(jpnLevel == 0 || 
				1 == jpnLevel ||
				2 == jpnLevel)
			m_level = (m_level & ~fJpnLevel) | (jpnLevel << 6);
	}

	/**
	 * Writes out the header followed by the level.
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException 
	{
		writeOutHeader(out);
		// The whole 32-bit level is written, including bits outside the four masks.
		writeLittleEndian(m_level, out);
	}
}
