/*
 * Parses a color animation. The clrSpc and dir attributes are kept as raw strings, the common
 * behavior data goes to its own field, and the by, from and to children become a color-transform
 * offset and two full colors. Any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.Color2;

import org.xml.sax.Attributes;

public final class TLAnimateColorBehavior extends ElementHandler {

	public TLByAnimateColorTransform byValue;
	public Color2 fromColor;
	public String direction;
	public Color2 toColor;
	public String colorSpace;
	public TLCommonBehaviorData behavior;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Both attributes are optional, and each field stays null when its attribute is absent.
		String colorSpaceStr = attrs.getValue("clrSpc");
		if (colorSpaceStr != null) {
			this.colorSpace = new String(colorSpaceStr);
		}
		String dirStr = attrs.getValue("dir");
		if (dirStr != null) {
			this.direction = new String(dirStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("cBhvr".equals(localName)) {
			this.behavior = new TLCommonBehaviorData();
			ret = this.behavior;
		} else if ("by".equals(localName)) {
			this.byValue = new TLByAnimateColorTransform();
			ret = this.byValue;
		} else if ("from".equals(localName)) {
			this.fromColor = new Color2();
			ret = this.fromColor;
		} else if ("to".equals(localName)) {
			this.toColor = new Color2();
			ret = this.toColor;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLAnimateColorBehavior' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
