package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import java.util.Collections;
import java.util.List;

/**
 * The base of all OfficeArt records. Each record starts with an 8-byte header: a little-endian
 * 16-bit options value (version in the low 4 bits, instance in the high 12), the 16-bit record
 * type and the 32-bit length of the body that follows.
 */
public abstract class OliveArtRecord implements Cloneable {
	private short m_options;
	private short m_type;
	private int m_length;
	private OliveArtRecord m_parent;

	public OliveArtRecord() {
	}

	/**
	 * Reads the record from the start of data.
	 */
	public int fillFields(byte[] data, OliveArtRecordFactory recordFactory) {
		return fillFields(data, 0, recordFactory);
	}

	/**
	 * Reads the record and its body from data at offset.
	 * 
	 * @return the number of bytes read, header included.
	 */
	public abstract int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory);

	/**
	 * Reads the 8-byte header at offset.
	 * 
	 * @return the body length the header states.
	 */
	protected int readHeader(byte[] data, int offset) {
		m_options = LittleEndian.getShort(data, offset);
		m_type = LittleEndian.getShort(data, offset + 2);
		m_length = LittleEndian.getInt(data, offset + 4);
		return m_length;
	}

	/**
	 * Reads the header and gives the body length, cut to the data there is.
	 */
	protected int bodyLength(byte[] data, int offset) {
		int length = readHeader(data, offset);
		return Math.max(0, Math.min(length, data.length - offset - 8));
	}

	/**
	 * Writes the 8-byte header (options, type, body length) at offset.
	 */
	protected int writeHeader(byte[] data, int offset) {
		LittleEndian.putShort(data, offset, getOptions());
		LittleEndian.putShort(data, offset + 2, getType());
		LittleEndian.putInt(data, offset + 4, getRecordSize() - 8);
		return 8;
	}

	/**
	 * A container record has all four version bits set.
	 */
	public boolean isContainerRecord() {
		return getVer() == 0xF;
	}

	public short getOptions() {
		return m_options;
	}

	public void setOptions(short options) {
		m_options = options;
	}

	public short getVer() {
		return (short) (m_options & 0x000F);
	}

	public void setVer(short ver) {
		m_options = (short) ((m_options & 0xFFF0) | (ver & 0x000F));
	}

	public short getInstance() {
		return (short) ((m_options >> 4) & 0x0FFF);
	}

	public void setInstance(short instance) {
		m_options = (short) ((m_options & 0x000F) | ((instance & 0x0FFF) << 4));
	}

	public short getType() {
		return m_type;
	}

	public void setType(short type) {
		m_type = type;
	}

	/**
	 * The body length as read from the header or set by the record.
	 */
	public int getLength() {
		return m_length;
	}

	public void setLength(int length) {
		m_length = length;
	}

	/**
	 * The body length, without the header.
	 */
	public int getRecordLength() {
		return getRecordSize() - 8;
	}

	public OliveArtRecord getParent() {
		return m_parent;
	}

	public void setParent(OliveArtRecord parent) {
		m_parent = parent;
	}

	/**
	 * Serializes the record into a new array of {@link #getRecordSize()} bytes.
	 */
	public byte[] serialize() {
		byte[] data = new byte[getRecordSize()];
		serialize(data, 0);
		return data;
	}

	/**
	 * Writes the record, header included, at offset.
	 * 
	 * @return the number of bytes written.
	 */
	public abstract int serialize(byte[] data, int offset);

	/**
	 * The size of the record, the 8-byte header included.
	 */
	public abstract int getRecordSize();

	/**
	 * The records this one holds; empty for an atom.
	 */
	public List<OliveArtRecord> getChildRecords() {
		return Collections.emptyList();
	}

	public void setChildRecords(List<OliveArtRecord> childRecords) {
		throw new UnsupportedOperationException("This record does not support child records.");
	}

	public OliveArtRecord getChild(int index) {
		return getChildRecords().get(index);
	}

	/**
	 * A name for the record type.
	 */
	public abstract String getRecordName();

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String toString() {
		return getRecordName() + " (type 0x" + Integer.toHexString(getType() & 0xFFFF) + ", instance " + getInstance() + ")";
	}
}
