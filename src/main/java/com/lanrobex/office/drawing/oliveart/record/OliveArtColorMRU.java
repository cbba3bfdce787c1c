/*
 * Reads and writes the record of type 0xF11A, a body of 4-byte colors each held as an OliveArtOCR.
 * fillFields sizes the color array from the header length, and serialize writes each color's red,
 * green, blue and flags bytes after the header. updateInstance keeps the instance value equal to
 * the array length.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.oliveart.type.OliveArtOCR;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.drawing.util.RecordFormatException;

import proguard.annotation.Keep;

public class OliveArtColorMRU
	extends
		OliveArtRecord
{
	@Keep
	public final static short TYPE = (short) 0xF11A;
	public final static String RECORD_DESCRIPTION = "OliveArtColorMRU";

	private int m_colorNum;
	private OliveArtOCR[] m_ocr;

	/**
	 * Default constructor.
	 */
	public OliveArtColorMRU()
	{
		setVer( (short) 0 );
		setType( TYPE );
	}

	public void updateInstance()
	{
		// A null array becomes an empty one, giving an instance of 0.
		if ( m_ocr == null )
			m_ocr = new OliveArtOCR[0];
		setInstance( (short) m_ocr.length );
	}

	@Override
	public int fillFields( byte[] data, int offset, OliveArtRecordFactory recordFactory )
	{
		// The body length fixes the color count by integer division: 12 bytes give 3 colors, and
		// 10 bytes give 2.
		int bytesRemaining = readHeader( data, offset );
		int pos = offset + 8;
		int size = 0;

		// Each color takes 4 bytes
		m_colorNum = bytesRemaining / 4;

		m_ocr = new OliveArtOCR[m_colorNum];

		byte[] colorData = null;
		for ( int i = 0; i != m_colorNum; i++ )
		{
			colorData = new byte[4];
			System.arraycopy( data, pos + size, colorData, 0, 4 );
			size += 4;
			m_ocr[i] = new OliveArtOCR( colorData );
		}
		bytesRemaining -= size;
		// A length that is not a multiple of 4 is rejected; for 10 bytes, 8 are read and 2 remain,
		// so this throws.
		if ( bytesRemaining != 0 )
			throw new RecordFormatException( "Expecting no remaining data but got "
					+ bytesRemaining + " byte(s)." );

		return 8 + size + bytesRemaining;
	}

	/**
	 * A description of the structures fields.
	 * 
	 * @return A MS Office version independent record name. It will not be null.
	 */
	@Override
	public String getRecordName()
	{
		return "OliveArtColorMRU";
	}

	/**
	 * Size of record (including 8 bytes header)
	 */
	@Override
	public int getRecordSize()
	{
		// Taken from the array, not m_colorNum, so setColorNum does not change the written length.
		return 8 + 4 * ( m_ocr == null ? 0 : m_ocr.length );
	}

	@Override
	public int getRecordLength()
	{
		return 4 * m_ocr.length;
	}

	public int getColorNum()
	{
		return m_colorNum;
	}

	public void setColorNum( int colorNum )
	{
		this.m_colorNum = colorNum;
	}

	public OliveArtOCR[] getOcr()
	{
		return m_ocr;
	}

	public void setOcr( OliveArtOCR[] ocr )
	{
		this.m_ocr = ocr;
	}

	@Override
	public int serialize( byte[] data, int offset )
	{
		int pos = offset;
		LittleEndian.putShort( data, pos, getOptions() );
		pos += 2;
		LittleEndian.putShort( data, pos, getType() );
		pos += 2;
		LittleEndian.putInt( data, pos, getRecordSize() - 8 );
		pos += 4;
		// With a null or empty array only the header is written, with a length of 0.
		if ( m_ocr != null && m_ocr.length > 0 )
		{
			for ( int i = 0; i != m_ocr.length; i++ )
			{
				data[pos] = m_ocr[i].getRed();
				pos += 1;
				data[pos] = m_ocr[i].getGreen();
				pos += 1;
				data[pos] = m_ocr[i].getBlue();
				pos += 1;
				data[pos] = m_ocr[i].getFlags();
				pos += 1;
			}
		}
		return pos - offset;
	}

}
