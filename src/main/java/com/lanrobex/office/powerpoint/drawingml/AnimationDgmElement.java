/*
 * Records the id and bldStep attributes of a diagram animation element, keeping the field defaults
 * for any that are absent, and throws for any child element.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_AnimationDgmElement</b>.
 * 
 */
public final class AnimationDgmElement extends XmlElementHandler {
	
	// Model Identifier
	public String modelId = "{00000000-0000-0000-0000-000000000000}";
	
	public String buildStep = "sp"; // (Diagram Build Step) 

	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("id")) != null) {
			// The id text is kept exactly as given, with no check of its format.
			modelId = new String(value);
		}
		if ((value = attributes.getValue("bldStep")) != null) {
			buildStep = new String(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_AnimationDgmElement' sholdn't have child element '" + name + "'!");
	}

}
