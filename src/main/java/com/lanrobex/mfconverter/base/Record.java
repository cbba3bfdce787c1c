/*
 * Base class for each parsed metafile record. It keeps the record ID, draws nothing by default,
 * and logs its simple class name at verbose level under MF2BMP unless another tag is given.
 */
package com.lanrobex.mfconverter.base;

import android.util.Log;

public abstract class Record implements ReadableObject, DrawableObject
{
	private int recordID;

	public static final int DEFAULT_RECORD = -1;

	protected Record(int recordID)
	{
		this.recordID = recordID;
	}

	@Override
	public void draw(PlaybackDevice playback)
	{
		
	}

	public String getName()
	{
		return getClass().getSimpleName();
	}

	public int getRecordId()
	{
		return this.recordID;
	}

	/**
	 * Typ von Record
	 * 0 = Normal
	 */
	public int getRecordType()
	{
		return 0;
	}

	public void logRecord()
	{
		logRecord("MF2BMP");
	}

	public void logRecord(String tag)
	{
		Log.v(tag, getName());
	}
}
