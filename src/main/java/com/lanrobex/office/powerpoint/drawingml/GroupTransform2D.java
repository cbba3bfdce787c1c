/*
 * Parses a group transform: rotation and flip attributes, then offset and extent children for the
 * group and for its child coordinate space.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class GroupTransform2D extends XmlElementHandler
{
	/**
	 * Each attribute keeps its default, 0 or false, when absent.
	 */
	public int rot = 0;
	public boolean flipH = false;
	public boolean flipV = false;
	public CommentPosition offset;
	public Extents extent;
	public CommentPosition childOffset;
	public Extents childExtent;
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		if ((obj = attrs.getValue("rot")) != null) {
			// A non-integer rot makes Integer.parseInt throw NumberFormatException.
			rot = Integer.parseInt(obj.toString());
		}
		if ((obj = attrs.getValue("flipH")) != null) {
			// "true" in any case, or "1", sets the flag; any other present value, such as "0",
			// sets it false.
			flipH = Boolean.parseBoolean(obj.toString()) || "1".equals(obj.toString());
		}
		if ((obj = attrs.getValue("flipV")) != null) {
			flipV = Boolean.parseBoolean(obj.toString()) || "1".equals(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	
		// off and chOff share the CommentPosition type, and ext and chExt share Extents; only the
		// element name picks the field.
		if ("off".equals(elName)) {
			offset = new CommentPosition();
			return offset;
		}
		else if ("ext".equals(elName)) {
			extent = new Extents();
			return extent;
		}
		else if ("chOff".equals(elName)) {
			childOffset = new CommentPosition();
			return childOffset;
		}
		else if ("chExt".equals(elName)) {
			childExtent = new Extents();
			return childExtent;
		}
		else 
			throw new RuntimeException("Element \'CT_GroupTransform2D\'" + " sholdn't have child element \'"+elName+ "\'!");
	}
}
