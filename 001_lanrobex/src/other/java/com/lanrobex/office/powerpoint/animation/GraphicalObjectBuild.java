package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.AnimationGraphicalObjectBuildProperties;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLGraphicalObjectBuild
 * </p>
 * Graphic Object Build
 */
public final class GraphicalObjectBuild extends ElementHandler {
	/**
	 * <p>
	 * bldAsOne
	 * </p>
	 * 
	 */
	public ShapeTransition buildAsOne;
	/**
	 * <p>
	 * bldSub
	 * </p>
	 * 
	 */
	public AnimationGraphicalObjectBuildProperties buildSub;
	/**
	 * <p>
	 * spid
	 * </p>
	 * 
	 */
	public String shapeId;
	/**
	 * <p>
	 * grpId
	 * </p>
	 * 
	 */
	public long groupId;
	/**
	 * <p>
	 * uiExpand
	 * </p>
	 * Specifies if this object should be expanded in the UI by default.
	 */
	public boolean expand = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		// spid and grpId are required: a missing spid makes new String(null) throw
		// NullPointerException, and a missing or non-numeric grpId makes Long.parseLong throw
		// NumberFormatException.
		this.shapeId = new String(attributes.getValue("spid"));
		this.groupId = Long.parseLong(attributes.getValue("grpId"));
		// uiExpand is optional and stays false unless it is "true" in any case or "1".
		val = attributes.getValue("uiExpand");
		if (val != null) {
			this.expand = (Boolean.parseBoolean(val) || "1".equals(val));
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		if ("bldAsOne".equals(elementName)) {
			this.buildAsOne = new ShapeTransition();
			handler = this.buildAsOne;
		} else if ("bldSub".equals(elementName)) {
			this.buildSub = new AnimationGraphicalObjectBuildProperties();
			handler = this.buildSub;
		} else {
			// Only bldAsOne and bldSub are accepted.
			throw new RuntimeException(
					"Element 'CT_TLGraphicalObjectBuild' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
