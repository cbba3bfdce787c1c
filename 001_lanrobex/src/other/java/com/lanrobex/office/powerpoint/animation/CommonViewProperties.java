/*
 * Models a CT_CommonViewProperties element. readAttributes reads the optional varScale flag.
 * childElement creates Scale2D and Offset handlers for the scale and origin children, keeps them
 * in fields and hands them back for filling.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.Offset;
import com.lanrobex.office.powerpoint.drawingml.model.Scale2D;

import org.xml.sax.Attributes;

public final class CommonViewProperties extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("varScale");
		if (attrValue != null) {
			// Accepts "true" in any case or "1" as true; when the attribute is absent, the
			// constructor's false is kept.
			varScale = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
	}

	public Scale2D scale;
	public Offset origin;
	public boolean varScale;

	public CommonViewProperties() {
		varScale = false;
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("scale".equals(localName)) {
			ret = new Scale2D();
			scale = (Scale2D)ret;
			return ret;
		}
		if ("origin".equals(localName)) {
			ret = new Offset();
			origin = (Offset)ret;
			return ret;
		}
		// Anything other than scale or origin is rejected with a RuntimeException.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_CommonViewProperties' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
