package com.lanrobex.mfconverter.emf;

import com.lanrobex.mfconverter.base.Record;
import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * Base of the EMF and WMF records. The default read consumes nothing; the input stream skips
 * whatever a record leaves unread.
 */
public abstract class EMFRecord extends Record
{
	protected EMFRecord(int recordID)
	{
		super(recordID);
	}

	@Override
	public void read(InputStreamWrapper in, int length) throws IOException
	{
	}

	@Override
	public String toString()
	{
		return getName() + " (" + getRecordId() + ")";
	}
}
