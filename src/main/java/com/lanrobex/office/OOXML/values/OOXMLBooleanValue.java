/*
 * Holds a boolean attribute value. ParseString accepts 1, true or on and 0, false or off, and
 * InitFormString treats a missing value as true and marks it default.
 */
package com.lanrobex.office.OOXML.values;

import com.lanrobex.office.OOXML.OOXMLException;

public class OOXMLBooleanValue extends OOXMLPrimitiveValue<Boolean> {

	public OOXMLBooleanValue()
	{
		
	}
	
	public OOXMLBooleanValue(Boolean aValue) {
		super(aValue);
	}
	
	public static boolean ParseString(String val) throws OOXMLException
	{
		if (val == null)
			throw new OOXMLException();
		
		if (val.compareTo("1") == 0 || val.compareTo("true") == 0 || val.compareTo("on") == 0)
			return true;
		else if (val.compareTo("0") == 0 || val.compareTo("false") == 0 || val.compareTo("off") == 0)
			return false;
		
		// Any other string, such as "yes", falls through to false rather than throwing.
		return false;
	}

	public void InitFormString(String val) throws OOXMLException {
		if (val == null)
		{
			//Means val=1
			_value = true;
			setDefault(true);
		}
		else		
		{
			_value = ParseString(val);
		}
	}
}
