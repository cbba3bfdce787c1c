package com.lanrobex.office.drawing.oliveart.record;

import proguard.annotation.Keep;

/**
 * Abstract, and no length is set here, unlike the fixed-size records.
 */
public abstract class OliveArtClientTextBox
	extends
		OliveArtRecord
{
	/**
	 * (short) 0xF00D is 61453 - 65536 = -4083, the same value getType returns.
	 */
	@Keep
	public final static short TYPE = (short) 0xF00D;
	public final static String RECORD_DESCRIPTION = "OliveArtClientTextBox";

	/**
	 * Default constructor.
	 */
	public OliveArtClientTextBox()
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
		return "OliveArtClientTextBox";
	}

	/**
	 * Type (the type of this record) for a OliveArtClientTextBox is -4083.
	 * 
	 * @return The type associated with this record.
	 */
	@Override
	public short getType()
	{
		return TYPE;
	}

}
