package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_Bevel</b>.
 * <p>
 * This element specifies the height,width, and style of a bevel. 
 * 
 */
public final class Bevel extends XmlElementHandler {
	
	public long width = 76200L; // Width of Bevel 

	public long height = 76200L; // Height of Bevel
	
	public String preset = "circle";

	/**
	 * Width and height are parsed as long and stay 76200 when absent. prst stays "circle" unless
	 * given, and no range or preset name is checked.
	 */
	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("w")) != null) {
			width = Long.parseLong(value);
		}
		if ((value = attributes.getValue("h")) != null) {
			height = Long.parseLong(value);
		}
		if ((value = attributes.getValue("prst")) != null) {
			preset = new String(value);
		}
	}

	/**
	 * Every child name is rejected.
	 */
	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_Bevel' sholdn't have child element '" + name + "'!");
	}

}
