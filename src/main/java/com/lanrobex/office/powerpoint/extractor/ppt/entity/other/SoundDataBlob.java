/*
 * Wraps a record atom of type 0x07E7 whose whole body is raw sound bytes. The parsing constructor
 * copies as many bytes as the header length states, starting right after the 8-byte header.
 * setSoundData replaces the bytes and updates the header length. writeOut emits options, type and
 * the current data length, and then the data itself.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

public class SoundDataBlob extends RecordAtom {
	public static final int TYPE = 0x07E7;
	public static final int SOUNDDATABLOB = 0;
	
	@Override
    public long getRecordType()
    {
        return TYPE;
    }
	
	// ============================================================================================
	private byte[] m_soundData;
	
	// ============================================================================================
	public SoundDataBlob() {
		super();
		
		// ---------------------------------------------------------------------------------
		setOptions( (short)SOUNDDATABLOB );
		setType( (short)TYPE );
		
		// ---------------------------------------------------------------------------------
		m_soundData = new byte[0];
	}

	// ============================================================================================
	public SoundDataBlob(byte[] source, int start, int len) {
		// ---------------------------------------------------------------------------------
		// Get the Record Header
		readHeader(source,start);

		// ---------------------------------------------------------------------------------
		m_soundData = new byte[getLength()];
		System.arraycopy(source, start+8, m_soundData, 0, m_soundData.length);
	}
	
	// ============================================================================================
	public byte[] getSoundData() {
		// Returns the internal array itself, so a caller's edits show up in later writeOut output.
		return m_soundData;
	}
	
	public void setSoundData(byte[] soundData) {
		m_soundData = soundData;
		// Keeps the header length in step with the new data. A null argument throws here.
		setLength(m_soundData.length);
	}

	// ============================================================================================
	@Override
    public void writeOut(OutputStream out) throws IOException
    {
		// ---------------------------------------------------------------------------------
		// Dump out the header
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		
		// ---------------------------------------------------------------------------------
		writeLittleEndian(m_soundData.length, out);
		out.write(m_soundData);

    }
	
}
