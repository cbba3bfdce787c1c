/*
 * Holds an integer attribute value parsed from decimal text. A null string leaves the value unset
 * and marks it default, while malformed text such as "12a" is rethrown as OOXMLException.
 */
package com.lanrobex.office.OOXML.values;

import com.lanrobex.office.OOXML.OOXMLException;

public class OOXMLIntegerValue extends OOXMLPrimitiveValue<Integer> {

	public OOXMLIntegerValue() {
		super();
	}

	public OOXMLIntegerValue(Integer aValue) {
		super(aValue);
	}
	
	public OOXMLIntegerValue(String aValue) throws OOXMLException
	{
		InitFormString(aValue);
	}

	public void InitFormString(String val) throws OOXMLException {
		try
		{
			if (val == null)
				setDefault(true);
			else
				_value = new Integer(val);
		}
		catch(NumberFormatException e)
		{
			throw new OOXMLException(e);
		}		
	}
}
