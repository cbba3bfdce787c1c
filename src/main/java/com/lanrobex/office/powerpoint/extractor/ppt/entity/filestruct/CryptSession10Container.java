/*
 * Keeps an encryption-session record as an uninterpreted byte array. The array constructor reads
 * the 8-byte header, checks the declared length against the bytes left in source, and copies that
 * many bytes. writeOut writes options, type and the array's current length before the bytes, so an
 * array set later also sets the written length.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

public class CryptSession10Container extends RecordContainer {
	public static final int TYPE = 0x2F14;
	public static final int CRYPTSESSION10CONTAINER = 0;
	
	private byte[] m_encryptData;

	@Override
	public long getRecordType() {	return TYPE; }
	
	public CryptSession10Container() {
		setOptions((short)0x000F);
		setType((short)TYPE);
		m_encryptData = new byte[0];
	}
	
	
	public CryptSession10Container(byte[] source, int start, int len) {
		readHeader(source, start);
		start += 8;
		
		// Just dump the raw data into the byte array
		int length = getLength();
		// The bounds are checked first so that a bad header fails here with a message rather than
		// inside arraycopy. The len argument is not used.
		if (length < 0 || start < 0 || start > source.length || length > source.length - start) {
			throw new IndexOutOfBoundsException("Record length " + length + " exceeds available data");
		}
		m_encryptData = new byte[length];
		System.arraycopy( source, start, m_encryptData, 0, m_encryptData.length );
	}
	
	public byte[] getEncryptData() {
		return m_encryptData;
	}
	public void setEncryptData( byte[] encryptData ) {
		m_encryptData = encryptData;
	}
	
	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian( getOptions(), out );
		writeLittleEndian( getType(), out );
		writeLittleEndian( m_encryptData.length, out );
		out.write( m_encryptData );
	}
}
