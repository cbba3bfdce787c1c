package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An atom record that holds the animation data of a slide.
 */
public class RoundTripAnimationAtom extends RecordAtom {
	/** Fields **/
	public static final int ROUNDTRIPANIMATIONATOM = 0x00000000;
	public static final int TYPE = (int) 11019L;

	private byte[] m_animationData;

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
	public RoundTripAnimationAtom() {
		// Record header
		setOptions((short) 0x0000);
		setType((short) TYPE);

		// Animation data
		this.m_animationData = new byte[0];
	}

	public RoundTripAnimationAtom(final byte[] source, final int start, final int len) {
		// Get the header
		readHeader(source, start);
		// Grab the fields
		this.m_animationData = new byte[getLength()];
		System.arraycopy(source, start + 8, this.m_animationData, 0,
				this.m_animationData.length);
	}

	/**
	 * @return the animationData
	 */
	public byte[] getAnimationData() {
		return this.m_animationData;
	}

	/**
	 * @param animationData
	 *            the animationData to set
	 */
	public void setAnimationData(final byte[] animationData) {
		this.m_animationData = animationData;
	}

	@Override
	public void writeOut(final OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		writeLittleEndian(this.m_animationData.length, out);
		out.write(this.m_animationData);
	}
}
