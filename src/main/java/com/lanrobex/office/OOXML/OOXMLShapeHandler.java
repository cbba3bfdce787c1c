/*
 * Base for shape handlers, adding flags for whether the shape lies in a group and came from a
 * fallback branch.
 */
package com.lanrobex.office.OOXML;

public abstract class OOXMLShapeHandler extends OOXMLFixedTagWithChildrenHandler {
	protected boolean isInGroup = false;
	protected boolean isFromFallback = false;

	public OOXMLShapeHandler(int namespaceID, String aTagName, boolean isFromFallback) {
		super(namespaceID, aTagName);
		this.isFromFallback = isFromFallback;
	}

	public OOXMLShapeHandler(String aTagName) {
		super(aTagName);
	}
}
