/*
 * Holds a parsed background: readAttributes keeps the default bwMode of "white" unless the
 * attribute is present. childElement creates a handler for either the bgPr or the bgRef child,
 * stores it in the matching field and returns it.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.model.StyleMatrixReference;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Background Definition
 * 
 */
public final class Background extends ElementHandler {
	/* 0 */
	public String bwMode = "white";
	/* 1 */
	public BackgroundProperties properties;
	/* 2 */
	public StyleMatrixReference styleReference;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_bwMode = attrs.getValue("bwMode");
		if (attr_bwMode != null) {
			this.bwMode = new String(attr_bwMode);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("bgPr".equals(localName)) {
			properties = new BackgroundProperties();
			return properties;
		} else {
			if ("bgRef".equals(localName)) {
				styleReference = new StyleMatrixReference();
				return styleReference;
			} else {
				// Any child other than bgPr or bgRef stops parsing with an unchecked exception
				// that names the element.
				throw new RuntimeException(
						"Element 'CT_Background' sholdn't have child element '"
								+ localName + "'!");
			}
		}
	}

}
