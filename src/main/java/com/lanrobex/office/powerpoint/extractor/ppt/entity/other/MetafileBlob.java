package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class MetafileBlob extends RecordAtom {
	/** Fields **/
	public static final int METAFILEBLOB = 0x00000000;
	public static final int TYPE = (int) 4033L;

	private short m_mappingMode;
	private short m_xExt;
	private short m_yExt;
	private byte[] m_metaData;

	/**
	 * Constructor
	 */
	public MetafileBlob() {
		// Record header
		setOptions((short) 0x0000);
		setType((short) TYPE);

		// Fields
		this.m_metaData = new byte[0];
	}

	public MetafileBlob(final byte[] source, final int start, final int len) {
		// Get the header
		readHeader(source, start);
		// Grab the fields
		this.m_mappingMode = LittleEndian.getShort(source, start + 0 + 8);
		this.m_xExt = LittleEndian.getShort(source, start + 2 + 8);
		this.m_yExt = LittleEndian.getShort(source, start + 4 + 8);
		this.m_metaData = new byte[getLength() - 6];
		System.arraycopy(source, start + 6 + 8, this.m_metaData, 0,
				this.m_metaData.length);
	}

	/**
	 * @return The type of the record.
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * @return the mappingMode
	 */
	public short getMappingMode() {
		return this.m_mappingMode;
	}

	/**
	 * @param mappingMode
	 *            the mappingMode to set
	 */
	public void setMappingMode(final short mappingMode) {
		this.m_mappingMode = mappingMode;
	}

	/**
	 * @return the xExt
	 */
	public short getXext() {
		return this.m_xExt;
	}

	/**
	 * @param xExt
	 *            the xExt to set
	 */
	public void setXext(final short xExt) {
		this.m_xExt = xExt;
	}

	/**
	 * @return the yExt
	 */
	public short getYext() {
		return this.m_yExt;
	}

	/**
	 * @param yExt
	 *            the yExt to set
	 */
	public void setYext(final short yExt) {
		this.m_yExt = yExt;
	}

	/**
	 * @return the metaData
	 */
	public byte[] getMetaData() {
		return this.m_metaData;
	}

	/**
	 * @param metaData
	 *            the metaData to set
	 */
	public void setMetaData(final byte[] metaData) {
		this.m_metaData = metaData;
		setLength(6 + this.m_metaData.length);
	}

	@Override
	public void writeOut(final OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		writeLittleEndian(6 + this.m_metaData.length, out);
		writeLittleEndian(this.m_mappingMode, out);
		writeLittleEndian(this.m_xExt, out);
		writeLittleEndian(this.m_yExt, out);
		out.write(this.m_metaData);
	}

}
