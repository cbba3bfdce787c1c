package com.lanrobex.office.drawing.oliveart.record;

import proguard.annotation.Keep;

/**
 * Abstract, and no length is set here, unlike the fixed-size records.
 */
public abstract class OliveArtClientAnchor
	extends
		OliveArtRecord
{
	/**
	 * (short) 0xF010 is 61456 - 65536 = -4080, the same value getType returns.
	 */
	@Keep
	public final static short TYPE = (short) 0xF010;
	public final static String RECORD_DESCRIPTION = "OliveArtClientAnchor";

	/**
	 * Default constructor.
	 */
	public OliveArtClientAnchor()
	{
		setVer( (short) 0 );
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
		return "OliveArtClientAnchor";
	}

	/**
	 * Type (the type of this record) for a OliveArtClientAnchor is -4080.
	 * 
	 * @return The type associated with this record.
	 */
	@Override
	public short getType()
	{
		return TYPE;
	}

}
