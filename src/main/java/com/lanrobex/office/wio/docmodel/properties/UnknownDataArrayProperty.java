/*
 * An array of UnknownDataElement records, with a lookup that returns the first record of a given
 * data type.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.util.ArrayList;

/**
 * 未知数据属性
 * 
 */
@SuppressWarnings("unchecked")
public class UnknownDataArrayProperty extends ArrayProperty
{
	private static final long serialVersionUID = 7268197122146091553L;

	public UnknownDataArrayProperty(ArrayList val)
	{
		super(val);
	}

	public UnknownDataElement getUnknownElement(int dataType)
	{
		UnknownDataElement retElement = null;

		// retElement is reset after each miss, so the result is null when the array is empty or
		// nothing matches. Every element must be an UnknownDataElement, or the cast throws.
		for (int i = 0; i < size(); i++)
		{
			retElement = (UnknownDataElement) getElement(i);
			if (retElement._dataType == dataType)
				break;
			retElement = null;
		}
		return retElement;
	}
}
