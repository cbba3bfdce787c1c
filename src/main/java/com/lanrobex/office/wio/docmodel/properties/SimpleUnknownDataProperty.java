/*
 * Records an unrecognized piece of data only by its type, location and length, and compares two of
 * them on those three numbers alone; any other Property subclass compares unequal.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class SimpleUnknownDataProperty extends Property {

	private static final long serialVersionUID = -3584883900929677861L;

	/**
	 * Non-final, so the values the static block assigns can still be changed at run time.
	 */
	public static int DOCX_UNKNOWN_PROPERTIES = 0;
	public static int DOC_UNKNOWN_PROPERTIES = 0;
	
	static{
		DOCX_UNKNOWN_PROPERTIES= 0;
		DOC_UNKNOWN_PROPERTIES = 1000;
	}
	
	protected int _dataType;
	protected int _dataLocation;
	protected int _dataLength;

	public SimpleUnknownDataProperty(int type, int location, int length) {
		super();
		_dataType = type;
		_dataLocation = location;
		_dataLength = length;
	}

	@Override
	public boolean equals(Property p) {
		boolean retVal = false;

		if (p instanceof SimpleUnknownDataProperty) {
			if (_dataType == ((SimpleUnknownDataProperty) p)._dataType
					&& _dataLocation == ((SimpleUnknownDataProperty) p)._dataLocation
					&& _dataLength == ((SimpleUnknownDataProperty) p)._dataLength) {
				retVal = true;
			}
		}
		return retVal;
	}

	public int getDataLength() {
		return _dataLength;
	}

	public int getDataLocation() {
		return _dataLocation;
	}

	public int getDataType() {
		return _dataType;
	}

	@Override
	public String toString() {
		// For type 3, location 120 and length 16 this gives "UnknownData(3, 120, 16)".
		return "UnknownData(" + _dataType + ", " + _dataLocation + ", "
				+ _dataLength + ")";
	}
}
