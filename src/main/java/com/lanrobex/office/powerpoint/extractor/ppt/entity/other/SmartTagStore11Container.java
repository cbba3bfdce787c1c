/*
 * Keeps a record container of type 0x36B3 as an opaque block: the body after the 8-byte header is
 * held as raw bytes and not split into child records. The body can be loaded by the parsing
 * constructor or by fillFields. fillFields also reports how many bytes it consumed, so a caller
 * can step past the record. writeOut rebuilds the header in memory and patches the length from the
 * real byte count, so the written length always matches m_tagData.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SmartTagStore11Container extends RecordContainer
{
	public static final int TYPE = 0x36B3;
	public static final int SMARTTAGSTORE11CONTAINER = 0;
	
	@Override
    public long getRecordType()
    {
        return TYPE;
    }

	// ============================================================================================
	private byte[]							m_tagData;

	// ============================================================================================
	/**
	 * 0x36B3 - SmartTagStore11Container
	 */
	public SmartTagStore11Container()
	{
		super();
		
		// ---------------------------------------------------------------------------------
		setOptions( (short)0x0F );
		setType( (short)TYPE );

		// ---------------------------------------------------------------------------------
		m_tagData = new byte[0];
	
	}

	// ============================================================================================
	/**
	 * Fill the fields from the passed in data and return
	 * the number of bytes read, header included.
	 */
	public int fillFields(byte[] source, int start, int len) {
		int bytesRead = 0;
		readHeader(source,start);
		bytesRead += 8;

		// ---------------------------------------------------------------------------------
		m_tagData = new byte[getLength()];
		System.arraycopy(source, start+8, m_tagData, 0, m_tagData.length);
		bytesRead += m_tagData.length;
		
		// Returns header plus body: a header length of 20 gives 28.
		return bytesRead;
	}

	// ============================================================================================
	/**
	 * Construct the SmartTagStore11Container from the record header
	 * and the raw tag data that follows it.
	 */
	public SmartTagStore11Container(byte[] source, int start, int len)
	{
		// ---------------------------------------------------------------------------------
		// Get the Record Header
		readHeader(source,start);

		// ---------------------------------------------------------------------------------
		m_tagData = new byte[getLength()];
		System.arraycopy(source, start+8, m_tagData, 0, m_tagData.length);

	}
	
	@Override
    public void writeOut(OutputStream out) throws IOException
    {
		// Building into a buffer first lets the length field be filled in once the body size is
		// known.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		// ---------------------------------------------------------------------------------
		// Start with the header
		byte[] options_type = new byte[4];
		LittleEndian.putShort(options_type, 0, getOptions());
		LittleEndian.putShort(options_type, 2, getType());
		
		// ---------------------------------------------------------------------------------
		// Skip over the length, we'll come back to it
		baos.write(options_type);
		baos.write(new byte[]{ 0, 0, 0, 0 });
		
		// ---------------------------------------------------------------------------------
		baos.write(m_tagData);

		// ---------------------------------------------------------------------------------
		// Update the length of the data.
		byte[] toWrite = baos.toByteArray();
		// The length is the total minus the 8-byte header. For example, 20 bytes of tag data give
		// a 28-byte array and a length field of 20.
		LittleEndian.putInt(toWrite, 4, toWrite.length-8);
		out.write(toWrite);

    }

}
