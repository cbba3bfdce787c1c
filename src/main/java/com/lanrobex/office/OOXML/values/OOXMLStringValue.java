/*
 * Holds a string attribute value; passing null marks it as default.
 */
package com.lanrobex.office.OOXML.values;

public class OOXMLStringValue extends OOXMLValue {
	protected String _value;

	public OOXMLStringValue(String val) {
		_value = val;

		if (val == null)
			setDefault(true);
	}

	public String GetValue() {
		return _value;
	}
}
