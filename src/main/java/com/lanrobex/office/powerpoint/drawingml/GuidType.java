/*
 * Holds the text of a GUID-typed element. It reads no attributes, refuses children, and receives
 * its content only through setValue from ElementHandler.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>ST_GuidType</b>.
 * 
 */
public final class GuidType extends XmlElementHandler implements ElementHandler {

	public String value;

	@Override
	public void parseAttributes(Attributes attributes) {
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'ST_GuidType' sholdn't have child element '" + name + "'!");
	}

	/**
	 * value stays null until this is called, and each call overwrites the previous text.
	 */
	@Override
	public void setValue(String value) {
		this.value = value;
	}

}
