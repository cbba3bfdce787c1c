/*
 * Captures a background element: its bwMode attribute, plus a properties child or a style-matrix
 * reference child, each opened as its own handler for the parser to fill.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.StyleMatrixReference;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * 背景（有颜色或图片等）
 */
public final class Background extends XmlElementHandler {
	// 属性
	public String blackWhiteMode = "white";

	// 子节点
	public BackgroundProperties properties;
	public StyleMatrixReference backgroundRef;

	@Override
	public final void applyAttributes(Attributes atts) {
		String value = null;
		if ((value = atts.getValue("bwMode")) != null) {
			// Without a bwMode attribute the field keeps "white".
			blackWhiteMode = new String(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
        // Both children are accepted if both appear; nothing here limits the element to one of
        // them.
        if ("bgPr".equals(qName)) {
        	properties = new BackgroundProperties();
        	return properties;
        }
        if ("bgRef".equals(qName)) {
        	backgroundRef = new StyleMatrixReference();
        	return backgroundRef;
        }

		throw new RuntimeException(
				"Element 'CT_Background' sholdn't have child element '" 
				+ qName + "'!");
	}

}
