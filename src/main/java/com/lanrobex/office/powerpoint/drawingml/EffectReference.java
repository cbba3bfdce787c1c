/*
 * Captures the single ref attribute of an effect reference element, left null when absent; the
 * element takes no children, so createChild always throws with the offending name.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class EffectReference extends XmlElementHandler
{
	public String ref;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		if ((obj = attrs.getValue("ref")) != null) {
			ref = new String(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	throw new RuntimeException("Element \'CT_EffectReference\'" + " sholdn't have child element \'"+elName+ "\'!");
		}
}
