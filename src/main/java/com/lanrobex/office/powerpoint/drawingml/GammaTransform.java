/*
 * Stands for a gamma color transform element with no attributes or children, keeping only the
 * ColorTransformKind passed in. parseAttributes does nothing and createChild always throws.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public class GammaTransform extends XmlElementHandler
{
	public ColorTransformKind owner;
	
	public GammaTransform(ColorTransformKind kind) {
		owner = kind;
	}
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	throw new RuntimeException("Element \'CT_GammaTransform\'" + " sholdn't have child element \'"+elName+ "\'!");
		}
}
