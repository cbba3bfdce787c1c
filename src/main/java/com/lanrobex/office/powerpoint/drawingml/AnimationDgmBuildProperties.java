package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_AnimationDgmBuildProperties</b>.
 * <p>
 * This element specifies the diagram build properties present for a graphic frame. 
 * 
 */
public final class AnimationDgmBuildProperties extends XmlElementHandler {
	
	/**
	 * "allAtOnce" and false hold when bld or rev is absent. The bld text is kept as written,
	 * unchecked.
	 */
	public String build = "allAtOnce"; // Build Type

	public boolean reverse = false; // Build in Reverse Diagram Order

	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("bld")) != null) {
			build = new String(value);
		}
		// Reverse is set only by "true" in any letter case or by "1".
		if ((value = attributes.getValue("rev")) != null) {
			reverse = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_AnimationDgmBuildProperties' sholdn't have child element '" + name + "'!");
	}

}
