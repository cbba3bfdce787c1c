/*
 * Parses gradient fill properties: optional flip and rotWithShape attributes, then child elements
 * for the stop list, linear or path shading, and the tile rectangle, each kept in one field.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class GradientFill extends XmlElementHandler
{
	public String flip;
	/**
	 * Left false when rotWithShape is absent.
	 */
	public boolean rotWithShape;
	public GradientStopList gradientStops;
	public LinearShadeProperties linear;
	public PathShadeProperties path;
	public SourceRect tileRect;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		if ((obj = attrs.getValue("flip")) != null) {
			flip = new String(obj.toString());
		}
		if ((obj = attrs.getValue("rotWithShape")) != null) {
			// Accepts "true" in any letter case, or "1", as true. For example, "1" fails
			// parseBoolean but matches the second test, while "0" or "false" give false.
			rotWithShape = Boolean.parseBoolean(obj.toString()) || "1".equals(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 
		if ("gsLst".equals(elName)) {
			gradientStops = new GradientStopList();
			return gradientStops;
		}
		else if ("lin".equals(elName)) {
			linear = new LinearShadeProperties();
			return linear;
		}
		else if ("path".equals(elName)) {
			path = new PathShadeProperties();
			return path;
		}
		else if ("tileRect".equals(elName)) {
			tileRect = new SourceRect();
			return tileRect;
		}
		else 
		throw new RuntimeException("Element \'CT_GradientFillProperties\'" + " sholdn't have child element \'"+elName+ "\'!");
	}
}
