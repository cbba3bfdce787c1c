package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds details of all records that we don't explicitly support yet
 */
public class UnknownRecord extends Record {
	private byte[] m_remainData;

	public UnknownRecord(byte[] source, int start, int len) {
		// Get the header
		readHeader(source, start);

		// Grab the remaining bytes
		m_remainData = new byte[len-8];
		System.arraycopy(source,start+8,m_remainData,0,m_remainData.length);
	}
	
	/**
	 * Is this an Atom Record?
	 * Returns true if this record isn't a container
	 * @return is this an Atom Record?
	 */
	public boolean isAnAtom() {
		return !isContainer();
	}
	
	/**
	 * Gets the Record Type.
	 * Always returns 0, as the type is unknown.
	 */
	public long getRecordType(){ return 0; }
	
	/**
	 * Get children records.
	 * Always returns null
	 * @return children records. Always returns null
	 */
	public Record[] getChildRecords() { return null; }
	
	public byte[] getRemainData() { return m_remainData; }
	public void setRemainData(byte[] remainData) { m_remainData = remainData; }
	
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian(getOptions(),out);
		writeLittleEndian(getType(),out);
		writeLittleEndian(m_remainData.length,out);
		out.write(m_remainData);
	}
}
