/*
 * Parses a gradient stop. It reads a required integer pos, then accepts colour children, with one
 * field per colour kind.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GradientStop extends ElementHandler {

	public int pos;

	public ScRgbColor scrgbClr;

	public SRgbColor srgbClr;

	public HslColor hslClr;

	public SystemColor sysClr;

	public SchemeColor schemeClr;

	public PresetColor prstClr;

	@Override
	public final void readAttributes(Attributes attributes) {
		// Integer.parseInt turns "50000" into 50000. An absent pos makes getValue return null, and
		// parseInt then throws NumberFormatException, as does any value outside the int range.
		this.pos = Integer.parseInt(attributes.getValue("pos"));
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// A repeated colour kind keeps only its last handler. Different kinds each keep their own.
		if ("scrgbClr".equals(uri)) {
			this.scrgbClr = new ScRgbColor();
			return this.scrgbClr;
		}
		if ("srgbClr".equals(uri)) {
			this.srgbClr = new SRgbColor();
			return this.srgbClr;
		}
		if ("hslClr".equals(uri)) {
			this.hslClr = new HslColor();
			return this.hslClr;
		}
		if ("sysClr".equals(uri)) {
			this.sysClr = new SystemColor();
			return this.sysClr;
		}
		if ("schemeClr".equals(uri)) {
			this.schemeClr = new SchemeColor();
			return this.schemeClr;
		}
		if ("prstClr".equals(uri)) {
			this.prstClr = new PresetColor();
			return this.prstClr;
		}
		// Other child names throw.
		throw new RuntimeException(
				"Element 'CT_GradientStop' sholdn't have child element '" + uri
						+ "'!");
	}

}
