package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.drawing.util.RecordFormatException;

import proguard.annotation.Keep;

/**
 * Fixed-size record: an 8-byte header followed by two little-endian 4-byte ints, ruleId then
 * spIdCallout, 16 bytes in all.
 */
public class OliveArtCalloutRule
	extends
		OliveArtRecord
{
	/**
	 * (short) 0xF017 is 61463 - 65536 = -4073, the same value getType returns.
	 */
	@Keep
	public final static short TYPE = (short) 0xF017;
	public final static String RECORD_DESCRIPTION = "OliveArtCalloutRule";

	private int m_field_1_ruleId;
	private int m_field_2_spIdCallout;

	/**
	 * Default constructor.
	 */
	public OliveArtCalloutRule()
	{
		setVer( (short) 0 );
		setInstance( (short) 0 );
		setType( TYPE );
		setLength( 8 );
	}

	@Override
	public int fillFields( byte[] data, int offset, OliveArtRecordFactory recordFactory )
	{
		int bytesRemaining = readHeader( data, offset );
		int pos = offset + 8;
		int size = 0;
		// Reading field 1 of type rid
		m_field_1_ruleId = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 2 of type long
		m_field_2_spIdCallout = LittleEndian.getInt( data, pos + size );
		size += 4;

		// Any header length other than 8 is rejected. For example, a length of 12 leaves 4 bytes
		// and throws.
		bytesRemaining -= size;
		if ( bytesRemaining != 0 )
		{
			throw new RecordFormatException( "Expecting no remaining data but got " + bytesRemaining
					+ " byte(s)." );
		}
		// Once the check above has passed, this is always 16.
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
		return "OliveArtCalloutRule";
	}

	/**
	 * Size of record (including 8 bytes header)
	 */
	@Override
	public int getRecordSize()
	{
		return 16;
	}

	@Override
	public int getRecordLength()
	{
		return 8;
	}

	/**
	 * Type (the type of this record) for a OliveArtCalloutRule is -4073.
	 * 
	 * @return The type associated with this record.
	 */
	@Override
	public short getType()
	{
		return TYPE;
	}

	public int getRuleId()
	{
		return m_field_1_ruleId;
	}

	public void setRuleId( int field_1_ruleId )
	{
		this.m_field_1_ruleId = field_1_ruleId;
	}

	public int getSpIdCallout()
	{
		return m_field_2_spIdCallout;
	}

	public void setSpIdCallout( int field_2_spIdCallout )
	{
		this.m_field_2_spIdCallout = field_2_spIdCallout;
	}

	@Override
	public int serialize( byte[] data, int offset )
	{
		int pos = offset;
		LittleEndian.putShort( data, pos, getOptions() );
		pos += 2;
		LittleEndian.putShort( data, pos, getType() );
		pos += 2;
		// Body length is 16 - 8 = 8, matching the length set in the constructor.
		LittleEndian.putInt( data, pos, getRecordSize() - 8 );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_1_ruleId );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_2_spIdCallout );
		pos += 4;
		return pos - offset;
	}

}
