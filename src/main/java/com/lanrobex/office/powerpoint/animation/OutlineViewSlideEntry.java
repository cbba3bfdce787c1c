/*
 * Reads one outline slide entry: a relationship id from r:id and a collapsed flag from the
 * collapse attribute. The element accepts no children.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Outline View Slide Entry
 * 
 */
public final class OutlineViewSlideEntry extends ElementHandler {
	/* 0 */
	public String relationId;
	/* 1 */
	public boolean collapsed = false;

	@Override
	public final void readAttributes(Attributes attrs) {
		// The id is required: a missing namespaced id makes the String constructor throw
		// NullPointerException before collapse is read.
		this.relationId = new String(attrs.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id"));
		String attr_collapsed = attrs.getValue("collapse");
		if (attr_collapsed != null) {
			// For example, collapse="1" gives true.
			this.collapsed = (Boolean.parseBoolean(attr_collapsed) || attr_collapsed
					.equals("1") == true);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		throw new RuntimeException(
				"Element 'CT_OutlineViewSlideEntry' sholdn't have child element '"
						+ localName + "'!");
	}

}
