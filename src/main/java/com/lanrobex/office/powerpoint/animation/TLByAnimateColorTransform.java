/*
 * Holds the by offset of a color animation as either an rgb or an hsl transform child. It reads no
 * attributes and rejects any other child with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLByAnimateColorTransform extends ElementHandler {

	public RgbColorTransform rgb;
	public HslColorTransform hsl;

	@Override
	public final void readAttributes(Attributes attrs) {
		
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		// If both rgb and hsl children appear, both fields are set. A repeated child of the same
		// name replaces the earlier object.
		if ("rgb".equals(localName)) {
			this.rgb = new RgbColorTransform();
			ret = this.rgb;
		} else if ("hsl".equals(localName)) {
			this.hsl = new HslColorTransform();
			ret = this.hsl;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLByAnimateColorTransform' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
