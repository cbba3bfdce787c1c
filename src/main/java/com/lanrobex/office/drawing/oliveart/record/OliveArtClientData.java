package com.lanrobex.office.drawing.oliveart.record;

import proguard.annotation.Keep;

/**
 * Abstract. Unlike its sibling records, its version is 15, and no length is set.
 */
public abstract class OliveArtClientData
	extends
		OliveArtRecord
{
	/**
	 * (short) 0xF011 is 61457 - 65536 = -4079, the same value getType returns.
	 */
	@Keep
	public final static short TYPE = (short) 0xF011;
	public final static String RECORD_DESCRIPTION = "OliveArtClientData";

	/**
	 * Default constructor.
	 */
	public OliveArtClientData()
	{
		setVer( (short) 15 );
		setInstance( (short) 0 );
		setType( TYPE );
	}

	/**
	 * A description of the structures fields.
	 * 
	 * @return A MS Office version independent record name. It will not be null.
	 */
	@Override
	public String getRecordName()
	{
		return "OliveArtClientData";
	}

	/**
	 * Type (the type of this record) for a OliveArtClientData is -4079.
	 * 
	 * @return The type associated with this record.
	 */
	@Override
	public short getType()
	{
		return TYPE;
	}

}
