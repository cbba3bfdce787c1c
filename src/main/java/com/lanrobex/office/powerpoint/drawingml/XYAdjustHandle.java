package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_XYAdjustHandle</b>.
 * <p>
 * This element specifies a set of properties for a single adjustment handle
 * that is used to allow adjustment to various points around a shape relative to
 * its extents. It contains attributes that define the locational constraints
 * for the adjustment as well as the specific adjustments that are performed for
 * the X and Y points around the shape.
 * 
 */
public final class XYAdjustHandle extends XmlElementHandler {

	// name of the horizontal adjustment guide
	public String guideRefX;

	// minimum horizontal adjustment
	public String minX;

	// maximum horizontal adjustment
	public String maxX;

	// name of the vertical adjustment guide
	public String guideRefY;

	// minimum vertical adjustment
	public String minY;

	// maximum vertical adjustment
	public String maxY;

	public Position2D position = null; // Specifies point on X, Y axis for the geometry shape on which the handle point can be dragged.

	/**
	 * All six attributes are optional and kept as raw text, so each stays null when absent.
	 * Nothing here parses min or max as numbers or checks that min is not above max.
	 */
	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("gdRefX")) != null) {
			guideRefX = new String(value);
		}
		if ((value = attributes.getValue("minX")) != null) {
			minX = new String(value);
		}
		if ((value = attributes.getValue("maxX")) != null) {
			maxX = new String(value);
		}
		if ((value = attributes.getValue("gdRefY")) != null) {
			guideRefY = new String(value);
		}
		if ((value = attributes.getValue("minY")) != null) {
			minY = new String(value);
		}
		if ((value = attributes.getValue("maxY")) != null) {
			maxY = new String(value);
		}
	}

	/**
	 * pos is the only accepted child. A second pos replaces the first, and position stays null if
	 * none appears.
	 */
	@Override
	public XmlElementHandler createChild(String name) {
		XmlElementHandler child = null;
		if ("pos".equals(name)) {
			child = position = new Position2D();
		} else {
			throw new RuntimeException("Element 'CT_XYAdjustHandle' sholdn't have child element '" + name + "'!");
		}
		return child;
	}

}
