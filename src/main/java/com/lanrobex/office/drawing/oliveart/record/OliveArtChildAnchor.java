package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * Fixed-size record: an 8-byte header and four little-endian 4-byte ints in the order xLeft, yTop,
 * xRight, yBottom, 24 bytes in all.
 */
public class OliveArtChildAnchor
	extends
		OliveArtRecord
{
	/**
	 * (short) 0xF00F is 61455 - 65536 = -4081, the same value getType returns.
	 */
	@Keep
	public final static short TYPE = (short) 0xF00F;
	public final static String RECORD_DESCRIPTION = "OliveArtChildAnchor";

	private int m_field_1_xLeft;
	private int m_field_2_yTop;
	private int m_field_3_xRight;
	private int m_field_4_yBottom;

	/**
	 * Default constructor.
	 */
	public OliveArtChildAnchor()
	{
		setVer( (short) 0 );
		setInstance( (short) 0 );
		setType( TYPE );
		setLength( 16 );
	}

	@Override
	public int fillFields( byte[] data, int offset, OliveArtRecordFactory recordFactory )
	{
		// The length from the header is neither kept nor checked. Exactly 16 body bytes are read
		// whatever it says.
		readHeader( data, offset );
		int pos = offset + 8;
		int size = 0;
		// Reading field 1 of type long
		m_field_1_xLeft = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 2 of type long
		m_field_2_yTop = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 3 of type long
		m_field_3_xRight = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 4 of type long
		m_field_4_yBottom = LittleEndian.getInt( data, pos + size );
		size += 4;

		// Always 24, so the caller advances by the fixed size.
		return 8 + size;
	}

	/**
	 * A description of the structures fields.
	 * 
	 * @return A MS Office version independent record name. It will not be null.
	 */
	@Override
	public String getRecordName()
	{
		return "OliveArtChildAnchor";
	}

	/**
	 * Size of record (including 8 bytes header)
	 */
	@Override
	public int getRecordSize()
	{
		return 24;
	}

	@Override
	public int getRecordLength()
	{
		return 16;
	}

	/**
	 * Type (the type of this record) for a OliveArtChildAnchor is -4081.
	 * 
	 * @return The type associated with this record.
	 */
	@Override
	public short getType()
	{
		return TYPE;
	}

	public int getXleft()
	{
		return m_field_1_xLeft;
	}

	public void setXleft( int field_1_xLeft )
	{
		this.m_field_1_xLeft = field_1_xLeft;
	}

	public int getYtop()
	{
		return m_field_2_yTop;
	}

	public void setYtop( int field_2_yTop )
	{
		this.m_field_2_yTop = field_2_yTop;
	}

	public int getXright()
	{
		return m_field_3_xRight;
	}

	public void setXright( int field_3_xRight )
	{
		this.m_field_3_xRight = field_3_xRight;
	}

	public int getYbottom()
	{
		return m_field_4_yBottom;
	}

	public void setYbottom( int field_4_yBottom )
	{
		this.m_field_4_yBottom = field_4_yBottom;
	}

	@Override
	public int serialize( byte[] data, int offset )
	{
		int pos = offset;
		LittleEndian.putShort( data, pos, getOptions() );
		pos += 2;
		LittleEndian.putShort( data, pos, getType() );
		pos += 2;
		// Writes 24 - 8 = 16, matching the length set in the constructor.
		LittleEndian.putInt( data, pos, getRecordSize() - 8 );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_1_xLeft );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_2_yTop );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_3_xRight );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_4_yBottom );
		pos += 4;
		return pos - offset;
	}

}
