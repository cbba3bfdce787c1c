/*
 * Reads a diagram build entry: the required shape and group ids, plus the optional uiExpand flag
 * and build mode with their defaults. It accepts no child elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLBuildDiagram extends ElementHandler {

	public long groupId;
	public String build = "whole";
	public String shapeId;
	public boolean uiExpand = false;

	@Override
	public final void readAttributes(Attributes attrs) {
		// spid and grpId are required. A missing spid makes the String constructor throw
		// NullPointerException, and a missing or non-numeric grpId makes Long.parseLong throw
		// NumberFormatException.
		this.shapeId = new String(attrs.getValue("spid"));
		this.groupId = Long.parseLong(attrs.getValue("grpId"));
		String uiExpandStr = attrs.getValue("uiExpand");
		if (uiExpandStr != null) {
			boolean uiExpandVal = Boolean.parseBoolean(uiExpandStr);
			if (!uiExpandVal) {
				uiExpandVal = "1".equals(uiExpandStr);
			}
			this.uiExpand = uiExpandVal;
		}
		// The build mode is read from the attribute named "bld", and stays "whole" when that
		// attribute is absent.
		String buildStr = attrs.getValue("bld");
		if (buildStr != null) {
			this.build = new String(buildStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TLBuildDiagram' sholdn't have child element '")
				.append(localName).append("'!").toString());
	}

}
