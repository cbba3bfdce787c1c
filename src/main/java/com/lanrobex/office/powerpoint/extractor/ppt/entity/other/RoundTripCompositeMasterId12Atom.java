package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An atom record that holds the composite master id.
 */
public class RoundTripCompositeMasterId12Atom extends RecordAtom {
	/** Fields **/
	public static final int ROUNDTRIPCOMPOSITEMASTERID12ATOM = 0x00000000;
	public static final int TYPE = (int) 1053L;

	private int m_compositeMasterId;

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
	public RoundTripCompositeMasterId12Atom() {
		// Record header
		setOptions((short) 0x0000);
		setType((short) TYPE);
		setLength(4);
	}

	public RoundTripCompositeMasterId12Atom(final byte[] source, final int start,
			final int len) {
		// Get the header
		readHeader(source, start);
		// Grab the fields
		this.m_compositeMasterId = LittleEndian.getInt(source, start + 8);
	}

	/**
	 * @return the compositeMasterId
	 */
	public int getCompositeMasterId() {
		return this.m_compositeMasterId;
	}

	/**
	 * @param compositeMasterId
	 *            the compositeMasterId to set
	 */
	public void setCompositeMasterId(final int compositeMasterId) {
		this.m_compositeMasterId = compositeMasterId;
	}

	@Override
	public void writeOut(final OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(this.m_compositeMasterId, out);
	}
}
