package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_Transform2D</b>.
 * <p>
 * This type specifies a 2D transform which can be used to specify
 * position, extents and rotation.
 * 
 */
public final class Transform2D extends XmlElementHandler {

	/**
	 * Rotation. [Note: A positive angle specifies clockwise rotation; a
	 * negative angle specifies counter-clockwise rotation. end note]
	 */
	public int rotation = 0;

	public boolean flipHorizontal = false; // Horizontal Flip

	public boolean flipVertical = false; // Vertical Flip

	public CommentPosition offset = null; // Offset

	public Extents extents = null; // Extent

	/**
	 * Rotation is stored as the raw integer. The flips accept "true" in any case or "1", and
	 * anything else gives false. Absent attributes keep 0 and false.
	 */
	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("rot")) != null) {
			rotation = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("flipH")) != null) {
			flipHorizontal = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = attributes.getValue("flipV")) != null) {
			flipVertical = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	/**
	 * off and ext are the only children. A repeat overwrites the earlier one, and offset or
	 * extents stays null when its element never appears.
	 */
	@Override
	public XmlElementHandler createChild(String name) {
		XmlElementHandler child = null;
		if ("off".equals(name)) {
			child = offset = new CommentPosition();
		} else if ("ext".equals(name)) {
			child = extents = new Extents();
		} else {
			throw new RuntimeException("Element 'CT_Transform2D' sholdn't have child element '" + name + "'!");
		}
		return child;
	}

}
