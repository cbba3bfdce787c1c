/*
 * Parses a fill-overlay element. It reads a required blend attribute, then accepts one of six fill
 * kinds as children. Each fill kind gets its own field, which holds the handler returned to the
 * caller.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class FillOverlayEffect extends ElementHandler {

	public String blend;

	public NoFill noFill;

	public SolidFill solidFill;

	public GradientFillProperties gradFill;

	public BlipFillProperties blipFill;

	public PatternFillProperties pattFill;

	public GroupFill grpFill;

	@Override
	public final void readAttributes(Attributes attributes) {
		// blend is required. SAX getValue returns null for an absent attribute, and new
		// String(null) then throws NullPointerException before any child is read.
		this.blend = new String(attributes.getValue("blend"));
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// A later child of the same kind overwrites the earlier one. Unmatched names reach the
		// RuntimeException at the end.
		if ("noFill".equals(uri)) {
			this.noFill = new NoFill();
			return this.noFill;
		}
		if ("solidFill".equals(uri)) {
			this.solidFill = new SolidFill();
			return this.solidFill;
		}
		if ("gradFill".equals(uri)) {
			this.gradFill = new GradientFillProperties();
			return this.gradFill;
		}
		if ("blipFill".equals(uri)) {
			this.blipFill = new BlipFillProperties();
			return this.blipFill;
		}
		if ("pattFill".equals(uri)) {
			this.pattFill = new PatternFillProperties();
			return this.pattFill;
		}
		if ("grpFill".equals(uri)) {
			this.grpFill = new GroupFill();
			return this.grpFill;
		}
		throw new RuntimeException(
				"Element 'CT_FillOverlayEffect' sholdn't have child element '"
						+ uri + "'!");
	}

}
