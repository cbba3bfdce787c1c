/*
 * Parses a fill-properties element with no attributes. It maps the six fill child names to their
 * handler types, keeps the newest handler for each kind in its field, and returns it for further
 * parsing.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class FillProperties extends ElementHandler {

	public NoFill noFill;

	public SolidFill solidFill;

	public GradientFillProperties gradFill;

	public BlipFillProperties blipFill;

	public PatternFillProperties pattFill;

	public GroupFill grpFill;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// Nothing limits how many kinds are set: a solidFill followed by a gradFill leaves both
		// fields set.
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
		// Unknown children are rejected with a RuntimeException rather than skipped.
		throw new RuntimeException(
				"Element 'CT_FillProperties' sholdn't have child element '"
						+ uri + "'!");
	}

}
