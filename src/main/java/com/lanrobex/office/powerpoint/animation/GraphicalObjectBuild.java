/*
 * Holds a graphical-object build element: required spid and grpId attributes, an optional uiExpand
 * flag, and handlers for either the bldAsOne or the bldSub child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.BuildSub;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class GraphicalObjectBuild extends XmlElementHandler {

	public EmptyElement buildAsOne;
	public BuildSub buildSub;
	public String shapeId;
	public long groupId;
	/**
	 * Default: false
	 */
	public boolean uiExpand = false;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		// Both attributes are required. A missing spid makes new String(null) throw
		// NullPointerException, and a missing or non-numeric grpId makes Long.parseLong throw
		// NumberFormatException.
		shapeId = new String(attributes.getValue("spid"));
		groupId = Long.parseLong(attributes.getValue("grpId"));

		if ((attr = attributes.getValue("uiExpand")) != null)
			uiExpand = Boolean.parseBoolean(attr) || "1".equals(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("bldAsOne".equals(qName)) {
			buildAsOne = new EmptyElement();
			return buildAsOne;
		} else if ("bldSub".equals(qName)) {
			buildSub = new BuildSub();
			return buildSub;
		}
		throw new RuntimeException("Element 'CT_TLGraphicalObjectBuild' sholdn't have child element '" + qName + "'!");
	}

}
