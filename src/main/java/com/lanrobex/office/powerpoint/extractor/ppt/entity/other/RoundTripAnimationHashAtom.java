package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An atom record that holds the checksum value of the animation data of a
 * slide.
 */
public class RoundTripAnimationHashAtom extends RecordAtom {
	/** Fields **/
	public static final int ROUNDTRIPANIMATIONHASHATOM = 0x00000000;
	public static final int TYPE = (int) 11021L;

	private int m_animationChecksum;

	/**
	 * @return The type of the record.
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Constructor
	 */
	public RoundTripAnimationHashAtom() {
		// Record header
		setOptions((short) 0x0000);
		setType((short) TYPE);
		setLength(4);
	}

	public RoundTripAnimationHashAtom(final byte[] source, final int start, final int len) {
		// Get the header
		readHeader(source, start);
		// Grab the fields
		this.m_animationChecksum = LittleEndian.getInt(source, start + 8);
	}

	/**
	 * @return the animationChecksum
	 */
	public int getAnimationChecksum() {
		return this.m_animationChecksum;
	}

	/**
	 * @param animationChecksum
	 *            the animationChecksum to set
	 */
	public void setAnimationChecksum(final int animationChecksum) {
		this.m_animationChecksum = animationChecksum;
	}

	@Override
	public void writeOut(final OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(this.m_animationChecksum, out);
	}
}
