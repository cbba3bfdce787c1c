/*
 * Reads eleven boolean lock flags from attributes, plus an optional extension-list child. Each
 * flag changes only when its attribute is present and otherwise keeps its false default, so an
 * element with no attributes yields an object with every flag false.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PictureLocking extends ElementHandler {
	public boolean noGroup;
	public boolean noSelect;
	public boolean noRotate;
	public boolean noChangeAspect;
	public boolean noMove;
	public boolean noResize;
	public boolean noEditPoints;
	public boolean noAdjustHandles;
	public boolean noChangeArrowheads;
	public boolean noChangeShapeType;
	public boolean noCrop;
	public ExtensionList2 extensions;

	/**
	 * These explicit false assignments repeat Java's default for boolean fields. A flag that
	 * should default to true would have to be set here, before readAttributes runs.
	 */
	public PictureLocking() {
		super();
		this.noGroup = false;
		this.noSelect = false;
		this.noRotate = false;
		this.noChangeAspect = false;
		this.noMove = false;
		this.noResize = false;

		this.noEditPoints = false;
		this.noAdjustHandles = false;
		this.noChangeArrowheads = false;
		this.noChangeShapeType = false;
		this.noCrop = false;
	}

	@Override
	public final void readAttributes(final Attributes attributes) {
		// For two flags the attribute name differs from the field: noGrp feeds noGroup and noRot
		// feeds noRotate; the other nine names match their fields exactly.
		String tmp = attributes.getValue("noGrp");
		if (tmp != null) {
			// Parsing example: "1" and "TRUE" give true, while "0", "false" or "yes" give false.
			this.noGroup = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noSelect");
		if (tmp != null) {
			this.noSelect = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noRot");
		if (tmp != null) {
			this.noRotate = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noChangeAspect");
		if (tmp != null) {
			this.noChangeAspect = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noMove");
		if (tmp != null) {
			this.noMove = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noResize");
		if (tmp != null) {
			this.noResize = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noEditPoints");
		if (tmp != null) {
			this.noEditPoints = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noAdjustHandles");
		if (tmp != null) {
			this.noAdjustHandles = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("noChangeArrowheads");
		if (tmp != null) {
			this.noChangeArrowheads = Boolean.parseBoolean(tmp)
					|| "1".equals(tmp);
		}
		tmp = attributes.getValue("noChangeShapeType");
		if (tmp != null) {
			this.noChangeShapeType = Boolean.parseBoolean(tmp)
					|| "1".equals(tmp);
		}
		tmp = attributes.getValue("noCrop");
		if (tmp != null) {
			this.noCrop = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
	}

	@Override
	public final ElementHandler childElement(final String name) {
		// extLst is the only child accepted; a repeated one replaces the stored list, and anything
		// else throws.
		if ("extLst".equals(name)) {
			return this.extensions = new ExtensionList2();
		}
		throw new RuntimeException(
				"Element 'CT_PictureLocking' sholdn't have child element '"
						+ name + "'!");
	}
}
