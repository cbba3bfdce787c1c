/*
 * Stores the integer val attribute of an element that allows no children, tagged with the
 * transform kind chosen by whoever creates it, such as ScRgbColor.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public class PercentageValue extends XmlElementHandler {

	public int value;
	
	public ColorTransformKind type;
	
	public PercentageValue(ColorTransformKind type){
		this.type = type;
	}
	
	/**
	 * A missing or non-integer val makes Integer.parseInt throw NumberFormatException.
	 */
	@Override
	public final void readAttributes(Attributes attrs){
		//value
		value = Integer.parseInt(attrs.getValue("val"));
	}
	
	@Override
	public final XmlElementHandler createChild(String name){
		throw new RuntimeException("Element 'CT_Percentage' sholdn't have child element '"+name+"'!");
	}
}
