/*
 * Stores the integer val attribute of a childless element with its transform kind; ScRgbColor and
 * ScRgbColorBytes create it for tint, shade and alpha.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public class PositiveFixedPercentage extends XmlElementHandler {

	public int value;
	
	public ColorTransformKind type;
	
	public PositiveFixedPercentage(ColorTransformKind type){
		this.type = type;
	}
	
	/**
	 * An absent or non-numeric val throws NumberFormatException from Integer.parseInt.
	 */
	@Override
	public final void readAttributes(Attributes attrs){
		//value
		value = Integer.parseInt(attrs.getValue("val"));
	}
	
	@Override
	public final XmlElementHandler createChild(String name){
		throw new RuntimeException("Element 'CT_PositiveFixedPercentage' sholdn't have child element '"+name+"'!");
	}
}
