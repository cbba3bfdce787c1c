/*
 * Holds a color parsed from DOCX. The no-argument form marks the value as default with a null
 * color, and the other form stores the given color and marks it explicit.
 */
package com.lanrobex.office.wio.convert.docx.ooxml.values;

import com.lanrobex.office.OOXML.values.OOXMLValue;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;

public class DocxColorValue extends OOXMLValue {

	protected ColorProperty _color;

	public DocxColorValue(){

		setDefault(true);
	}

	public DocxColorValue(ColorProperty color)
	{
		_color = color;

		setDefault(false);
	}

	public ColorProperty GetValue()
	{
		return _color;
	}
}
