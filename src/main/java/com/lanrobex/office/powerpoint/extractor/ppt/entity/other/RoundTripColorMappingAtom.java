package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An atom record that holds the color mapping data of a slide.
 */
public class RoundTripColorMappingAtom extends RecordAtom {
	/** Fields **/
	public static final int ROUNDTRIPCOLORMAPPINGATOM = 0x00000000;
	public static final int TYPE = (int) 1039L;

	private byte[] m_colorMappingData;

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
	public RoundTripColorMappingAtom() {
		// Record header
		setOptions((short) 0x0000);
		setType((short) TYPE);

		// Color mapping data
		this.m_colorMappingData = new byte[0];
	}

	public RoundTripColorMappingAtom(final byte[] source, final int start, final int len) {
		// Get the header
		readHeader(source, start);
		// Grab the fields
		this.m_colorMappingData = new byte[getLength()];
		System.arraycopy(source, start + 8, this.m_colorMappingData, 0,
				this.m_colorMappingData.length);
	}

	/**
	 * @return the colorMappingData
	 */
	public byte[] getColorMappingData() {
		return this.m_colorMappingData;
	}

	/**
	 * @param colorMappingData
	 *            the colorMappingData to set
	 */
	public void setColorMappingData(final byte[] colorMappingData) {
		this.m_colorMappingData = colorMappingData;
	}

	@Override
	public void writeOut(final OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		writeLittleEndian(this.m_colorMappingData.length, out);
		out.write(this.m_colorMappingData);
	}
}
