/*
 * Reads the integer val attribute of a fixed-percentage element and keeps the ColorTransformKind
 * given by its creator; no children are allowed.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public class FixedPercentage extends XmlElementHandler
{
	public ColorTransformKind owner;
	public int value;
	
	public FixedPercentage(ColorTransformKind owner) {
		this.owner = owner;
	}
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		// A missing or non-integer val makes Integer.parseInt throw NumberFormatException.
		value = Integer.parseInt(attrs.getValue("val"));
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	throw new RuntimeException("Element \'CT_FixedPercentage\'" + " sholdn't have child element \'"+elName+ "\'!");
		}
}
