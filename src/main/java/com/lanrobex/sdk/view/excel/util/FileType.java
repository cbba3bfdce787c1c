/*
 * File formats with fixed numeric codes 1 to 3, each with a matching file extension.
 */
package com.lanrobex.sdk.view.excel.util;

public enum FileType
{
	XLS(1), // Binary Excel format
	XLSX(2), // Office Open XML format
	CSV(3); // Comma Separated Values

	private int _value;

	private FileType(final int value)
	{
		this._value = value;
	}

	public int getTypeValue()
	{
		return _value;
	}

	public String getExtension()
	{
		String res = ".xlsx";

		// Each of the three constants has its own case, so none of them reaches the .xlsx default.
		switch (_value)
		{
		case 1:
			res = ".xls";
			break;

		case 2:
			res = ".xlsx";
			break;
			
		case 3:
			res = ".csv";
			break;

		default:
			res = ".xlsx";
			break;
		}

		return res;
	}
}
