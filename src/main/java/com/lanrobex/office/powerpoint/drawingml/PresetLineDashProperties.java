/*
 * Keeps the val attribute of a childless element as a string, leaving value null when the
 * attribute is absent.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class PresetLineDashProperties extends XmlElementHandler{

	public String value;
	
	@Override
	public final void readAttributes(Attributes attrs){
		String attr;
		if ((attr = attrs.getValue("val")) != null) {
			value = new String(attr);
		}
	}
	
	/**
	 * Any child element name throws RuntimeException.
	 */
	@Override
	public final XmlElementHandler createChild(String name){
		throw new RuntimeException("Element 'CT_PresetLineDashProperties' sholdn't have child element '"+name+"'!");
	}
}
