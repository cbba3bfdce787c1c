/*
 * Stands for a grayscale color transform element with no attributes or children; it only records
 * the ColorTransformKind given to its constructor, and createChild always throws.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public class GrayscaleTransform extends XmlElementHandler
{
	public ColorTransformKind owner;
	
	public GrayscaleTransform(ColorTransformKind owner) {
		this.owner = owner;
	}
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	throw new RuntimeException("Element \'CT_GrayscaleTransform\'" + " sholdn't have child element \'"+elName+ "\'!");
		}
}
