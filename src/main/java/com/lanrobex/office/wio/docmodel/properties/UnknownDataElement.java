/*
 * Records a data block by type, location and length, as an element of UnknownDataArrayProperty.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * 未识别数据单元
 * 
 */
public class UnknownDataElement implements IArrayPropertyElement
{
	private static final long serialVersionUID = 7208025722405592864L;

	/**
	 * UnknownDataArrayProperty reads this field directly when it looks up an element by type.
	 */
	protected int _dataType;
	protected int _dataLocation;
	protected int _dataLength;

	public UnknownDataElement(int dataType, int dataLocation, int dataLength)
	{
		_dataType = dataType;
		_dataLocation = dataLocation;
		_dataLength = dataLength;
	}

	public Object clone()
	{
		// All fields are ints, so the copy is fully independent.
		return new UnknownDataElement(_dataType, _dataLocation, _dataLength);
	}

	public int getDataLength()
	{
		return _dataLength;
	}

	public int getDataLocation()
	{
		return _dataLocation;
	}

	public int getDataType()
	{
		return _dataType;
	}
}
