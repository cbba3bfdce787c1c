package com.lanrobex.mfconverter.base;

/**
 * Length and type of a record, as read from its header.
 */
public class RecordHeader
{
	long length;
	int recordID;

	public RecordHeader(int recordID, long length)
	{
		this.recordID = recordID;
		this.length = length;
	}

	public long getLength()
	{
		return this.length;
	}

	public int getRecordId()
	{
		return this.recordID;
	}

	public void setLength(long length)
	{
		this.length = length;
	}

	public void setRecord(int recordID)
	{
		this.recordID = recordID;
	}

}
