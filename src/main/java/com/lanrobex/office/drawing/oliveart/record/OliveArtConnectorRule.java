/*
 * Reads and writes the fixed-size record of type 0xF012, which holds six little-endian 4-byte
 * integers after the 8-byte header. fillFields and serialize walk the fields in the same order, so
 * a record that is read and written back keeps its field layout. Both give 32 as the total byte
 * count.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.drawing.util.RecordFormatException;

import proguard.annotation.Keep;

public class OliveArtConnectorRule
	extends
		OliveArtRecord
{
	@Keep
	public final static short TYPE = (short) 0xF012;
	public final static String RECORD_DESCRIPTION = "OliveArtConnectorRule";

	/**
	 * The six fields occupy body offsets 0, 4, 8, 12, 16 and 20 in declaration order; changing
	 * this order changes both parsing and output.
	 */
	private int m_field_1_ruleId;
	private int m_field_2_spIdStart;
	private int m_field_3_spIdEnd;
	private int m_field_4_spIdConnector;
	private int m_field_5_cs_index_start;
	private int m_field_6_cs_index_end;

	/**
	 * Default constructor.
	 */
	public OliveArtConnectorRule()
	{
		// Version 1 and a length of 24 match the fixed body that serialize writes.
		setVer( (short) 1 );
		setInstance( (short) 0 );
		setType( TYPE );
		setLength( 24 );
	}

	@Override
	public int fillFields( byte[] data, int offset, OliveArtRecordFactory recordFactory )
	{
		// bytesRemaining is the body length from the header; the six reads assume at least 24
		// bytes follow the header in data.
		int bytesRemaining = readHeader( data, offset );
		int pos = offset + 8;
		int size = 0;
		// Reading field 1 of type rid
		m_field_1_ruleId = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 2 of type long
		m_field_2_spIdStart = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 3 of type long
		m_field_3_spIdEnd = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 4 of type long
		m_field_4_spIdConnector = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 5 of type long
		m_field_5_cs_index_start = LittleEndian.getInt( data, pos + size );
		size += 4;
		// Reading field 6 of type long
		m_field_6_cs_index_end = LittleEndian.getInt( data, pos + size );
		size += 4;

		// Only an exact 24-byte body is accepted: a header length of 28 leaves 4 bytes and throws.
		// The fields have already been overwritten by then.
		bytesRemaining -= size;
		if ( bytesRemaining != 0 )
			throw new RecordFormatException( "Expecting no remaining data but got "
					+ bytesRemaining + " byte(s)." );
		// On success bytesRemaining is 0, so this returns 8 + 24 = 32.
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
		return "OliveArtConnectorRule";
	}

	/**
	 * Size of record (including 8 bytes header)
	 */
	@Override
	public int getRecordSize()
	{
		// Constant, since the record has no optional parts; it feeds the length that serialize
		// writes.
		return 32;
	}

	@Override
	public int getRecordLength()
	{
		return 24;
	}

	/**
	 * Type (the type of this record) for a OliveArtConnectorRule is -4078.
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

	public int getSpIdStart()
	{
		return m_field_2_spIdStart;
	}

	public void setSpIdStart( int field_2_spIdStart )
	{
		this.m_field_2_spIdStart = field_2_spIdStart;
	}

	public int getSpIdEnd()
	{
		return m_field_3_spIdEnd;
	}

	public void setSpIdEnd( int field_3_spIdEnd )
	{
		this.m_field_3_spIdEnd = field_3_spIdEnd;
	}

	public int getSpIdConnector()
	{
		return m_field_4_spIdConnector;
	}

	public void setSpIdConnector( int field_4_spIdConnector )
	{
		this.m_field_4_spIdConnector = field_4_spIdConnector;
	}

	public int getCsIndexStart()
	{
		return m_field_5_cs_index_start;
	}

	public void setCsIndexStart( int field_5_cs_index_start )
	{
		this.m_field_5_cs_index_start = field_5_cs_index_start;
	}

	public int getCsIndexEnd()
	{
		return m_field_6_cs_index_end;
	}

	public void setCsIndexEnd( int field_6_cs_index_end )
	{
		this.m_field_6_cs_index_end = field_6_cs_index_end;
	}

	@Override
	public int serialize( byte[] data, int offset )
	{
		int pos = offset;
		LittleEndian.putShort( data, pos, getOptions() );
		pos += 2;
		LittleEndian.putShort( data, pos, getType() );
		pos += 2;
		// The length field is always 24, computed as 32 - 8, whatever length the record was read
		// with.
		LittleEndian.putInt( data, pos, getRecordSize() - 8 );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_1_ruleId );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_2_spIdStart );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_3_spIdEnd );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_4_spIdConnector );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_5_cs_index_start );
		pos += 4;
		LittleEndian.putInt( data, pos, m_field_6_cs_index_end );
		pos += 4;
		// Returns the 32 bytes written; the caller must supply at least that much room from
		// offset.
		return pos - offset;
	}

}
