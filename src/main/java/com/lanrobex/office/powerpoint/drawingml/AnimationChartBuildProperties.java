/*
 * Captures the bld and animBg attributes of a chart build properties element, keeping each default
 * when its attribute is absent, and throws on any child element.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_AnimationChartBuildProperties</b>.
 * 
 */
public final class AnimationChartBuildProperties extends XmlElementHandler {
	
	public String build = "allAtOnce"; // (Chart Build Type)
	
	public boolean animateBackground = true; // Animate Background
	
	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("bld")) != null) {
			build = new String(value);
		}
		if ((value = attributes.getValue("animBg")) != null) {
			// Both "true" in any letter case and "1" give true. Anything else, such as "0" or
			// "false", gives false, so a present attribute always overrides the true default.
			animateBackground = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_AnimationChartBuildProperties' sholdn't have child element '" + name + "'!");
	}

}
