/*
 * Reads the optional z attribute of a flat text element as a long, keeping 0 when it is absent;
 * any child element makes createChild throw.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class FlatText extends XmlElementHandler
{
	public long z = 0L;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		if ((obj = attrs.getValue("z")) != null) {
			z = Long.parseLong(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	throw new RuntimeException("Element \'CT_FlatText\'" + " sholdn't have child element \'"+elName+ "\'!");
		}
}
