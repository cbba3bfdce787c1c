/*
 * Reads and writes a record atom of type 0x0BC3 that describes a placeholder. Its 8-byte body
 * holds an int position, a one-byte placement id, a one-byte size and two unused bytes. The
 * parsing constructor decodes these little-endian after the 8-byte header. writeOut emits the
 * header and then the four fields in the same order, so a parsed atom is written back with the
 * same layout.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.shape;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.Placeholder;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.PlaceholderSize;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

// =================================================================
/**
 *  0x0BC3 - PlaceholderAtom - Record header and other information for placeholders
 */
public class PlaceholderAtom extends RecordAtom implements Placeholder, PlaceholderSize {
	public static final int TYPE = 0x0BC3;
	public static final int PLACEHOLDERATOM = 0;
	
	@Override
    public long getRecordType()
    {
        return TYPE;
    }
	
	// ============================================================================================
	// Size      Name           Description
	// 4 bytes   position       Position of the placeholder in the placeholder collection of that slide
	// 1 byte    placementId    ID of the placeholder
	// 1 byte    size           Size of the placeholder
	// 2 bytes   unused         2 bytes of unused 
	
	private int m_position;
	private byte m_placementId;
	private byte m_size;
	private short m_unused;
	
	public PlaceholderAtom() {
		super();
		
		// ---------------------------------------------------------------------------------
		setOptions( (short)PLACEHOLDERATOM );
		setType( (short)TYPE );
		// The body is 4 + 1 + 1 + 2 = 8 bytes, matching what writeOut emits after the header.
		setLength(8);
	}

	public PlaceholderAtom(byte[] source, int start, int len) {
		// ---------------------------------------------------------------------------------
		// Get the Record Header
		readHeader(source,start);
		// Start at the right (8) bytes in
		int pos = start+0 + 8;

		// ---------------------------------------------------------------------------------
		m_position = LittleEndian.getInt(source, pos);
		// The position is little-endian, so body bytes 01 00 00 00 give 1.
		pos += 4;
		
		// ---------------------------------------------------------------------------------
		m_placementId = source[pos];
		// Java bytes are signed, so a stored 0xFF is read as -1; mask with 0xFF before comparing
		// it with unsigned values.
		pos += 1;

		// ---------------------------------------------------------------------------------
		m_size = source[pos];
		// The size byte follows the id directly, at body offset 5.
		pos += 1;

		// ---------------------------------------------------------------------------------
		m_unused = LittleEndian.getShort(source, pos);

	}

	public int getPosition() {
		return m_position;
	}

	public void setPosition(int position) {
		this.m_position = position;
	}

	public byte getPlacementId() {
		return m_placementId;
	}

	public void setPlacementId(byte placementId) {
		this.m_placementId = placementId;
	}

	public byte getSize() {
		return m_size;
	}

	public void setSize(byte size) {
		this.m_size = size;
	}

	/**
	 * The unused bytes are kept so writeOut reproduces them exactly.
	 */
	public short getUnused() {
		return m_unused;
	}

	public void setUnused(short unused) {
		this.m_unused = unused;
	}
	
	/**
	 * OutputStream.write(int) sends only the low 8 bits, so the two byte fields go out unchanged
	 * even when they are negative.
	 */
	@Override
    public void writeOut(OutputStream out) throws IOException
    {
		// ---------------------------------------------------------------------------------
        writeOutHeader(out);
		
		// ---------------------------------------------------------------------------------
        writeLittleEndian(m_position, out);

		// ---------------------------------------------------------------------------------
		out.write(m_placementId);
		
		// ---------------------------------------------------------------------------------
		out.write(m_size);

		// ---------------------------------------------------------------------------------
		writeLittleEndian(m_unused, out);

	}


}
