/*
 * Keeps a record body as an opaque byte array. Parsing copies exactly the header's length of bytes
 * that follow the 8-byte header, and writing emits options, type, the array's length and then the
 * bytes, so the body round-trips unchanged.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The EnvelopeData9Atom record contains information about the actual envelope
 * data.
 * 
 * 
 */
public class EnvelopeData9Atom extends RecordAtom
{

	public static final int ENVELOPEDATA9ATOM = 0;
	public static final int TYPE = 6021;

	private byte[] m_envelopeData;

	public EnvelopeData9Atom()
	{
		// set options and type
		setOptions((short) 0);
		setType((short) TYPE);
		m_envelopeData = new byte[0];
	}

	public EnvelopeData9Atom(byte[] source, int start, int len)
	{
		// Get the header
		readHeader(source, start);

		// The body starts 8 bytes after start, so a header length of 12 copies source[start+8]
		// through source[start+19].
		m_envelopeData = new byte[getLength()];
		System.arraycopy(source, start + 8, m_envelopeData, 0,
				m_envelopeData.length);
	}

	@Override
	public long getRecordType()
	{
		return TYPE;
	}

	public byte[] getEnvelopeData()
	{
		return m_envelopeData;
	}

	public void setEnvelopeData(byte[] envelopeData)
	{
		m_envelopeData = envelopeData;
		// Keeps the header length equal to the new body size, so getLength() agrees with what
		// writeOut emits.
		setLength(m_envelopeData.length);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		// write options and type
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		// The length comes from the array rather than getLength(), so the written length always
		// matches the bytes that follow it.
		writeLittleEndian(m_envelopeData.length, out);
		out.write(m_envelopeData);
	}
}
