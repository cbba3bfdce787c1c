/*
 * Reads a chart animation element's series index, category index and build step attributes, and
 * throws if the element has any child.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_AnimationChartElement</b>.
 * 
 */
public final class AnimationChartElement extends XmlElementHandler {
	
	/**
	 * Stays -1 when seriesIdx is absent. categoryIndex stays -1 in the same way when categoryIdx
	 * is absent.
	 */
	public int seriesIndex = -1; // Series Index
	
	public int categoryIndex = -1; //  Category Index
	
	public String buildStep; // Chart Build Step
	
	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("seriesIdx")) != null) {
			seriesIndex = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("categoryIdx")) != null) {
			categoryIndex = Integer.parseInt(value);
		}
		// Unlike the indices, bldStep is read without a presence check, so the element must carry
		// it. If it is missing, new String(null) throws NullPointerException.
		value = attributes.getValue("bldStep");
		buildStep = new String(value);
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_AnimationChartElement' sholdn't have child element '" + name + "'!");
	}

}
