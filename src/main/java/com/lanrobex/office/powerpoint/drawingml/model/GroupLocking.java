/*
 * Parses the locking attributes of a group. It reads seven optional flags, each defaulting to
 * false, and accepts only an extLst child.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GroupLocking extends ElementHandler {

	public boolean noGrp = false;

	public boolean noUngrp = false;

	public boolean noSelect = false;

	public boolean noRot = false;

	public boolean noChangeAspect = false;

	public boolean noMove = false;

	public boolean noResize = false;

	public ExtensionList2 extLst;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		// The flags are read independently in a fixed order. A missing attribute simply keeps its
		// field's default of false.
		value = attributes.getValue("noGrp");
		if (value != null) {
			// Any case of "true", or "1", gives true. "0", "false" or other text give false. For
			// example, noGrp="TRUE" gives true and noGrp="2" gives false.
			this.noGrp = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noUngrp");
		if (value != null) {
			this.noUngrp = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noSelect");
		if (value != null) {
			this.noSelect = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noRot");
		if (value != null) {
			this.noRot = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noChangeAspect");
		if (value != null) {
			this.noChangeAspect = Boolean.parseBoolean(value)
					|| "1".equals(value);
		}
		value = attributes.getValue("noMove");
		if (value != null) {
			this.noMove = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("noResize");
		if (value != null) {
			this.noResize = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// extLst is the sole accepted child. Anything else reaches the RuntimeException below.
		if ("extLst".equals(uri)) {
			this.extLst = new ExtensionList2();
			return this.extLst;
		}
		throw new RuntimeException(
				"Element 'CT_GroupLocking' sholdn't have child element '" + uri
						+ "'!");
	}

}
