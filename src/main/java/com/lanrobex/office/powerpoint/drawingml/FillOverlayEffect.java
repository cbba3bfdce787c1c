/*
 * Parses a fill overlay effect: the required blend attribute plus one fill child, chosen by
 * element name and stored in its own field.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class FillOverlayEffect extends XmlElementHandler
{
	public String blend;
	public NoFill noFill;
	public SolidFill solidFill;
	public GradientFill gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		// blend has no null check: if the attribute is missing, getValue returns null and the
		// String constructor throws a NullPointerException.
		blend = new String(attrs.getValue("blend"));
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 
		// Only the field for the child seen is set and the rest stay null; a repeated child of the
		// same name replaces the earlier handler.
		if ("noFill".equals(elName)) {
			noFill = new NoFill();
			return noFill;
		}
		else if ("solidFill".equals(elName)) {
			solidFill = new SolidFill();
			return solidFill;
		}
		else if ("gradFill".equals(elName)) {
			gradFill = new GradientFill();
			return gradFill;
		}
		else if ("blipFill".equals(elName)) {
			blipFill = new BlipFillProperties();
			return blipFill;
		}
		else if ("pattFill".equals(elName)) {
			pattFill = new PatternFillProperties();
			return pattFill;
		}
		else if ("grpFill".equals(elName)) {
			grpFill = new GroupFillProperties();
			return grpFill;
		}
		else 
			throw new RuntimeException("Element \'CT_FillOverlayEffect\'" + " sholdn't have child element \'"+elName+ "\'!");
	}
}
