package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLOleBuildChart
 * </p>
 * 
 */
public final class OleBuildChart extends ElementHandler {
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
	/**
	 * <p>
	 * bld
	 * </p>
	 * 
	 */
	public String buildType = "allAtOnce";
	/**
	 * <p>
	 * animBg
	 * </p>
	 * 
	 */
	public boolean animateBackground = true;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		// spid and grpId are required: a missing spid throws NullPointerException from new
		// String(null), and a missing or non-numeric grpId throws NumberFormatException.
		this.shapeId = new String(attributes.getValue("spid"));
		this.groupId = Long.parseLong(attributes.getValue("grpId"));
		val = attributes.getValue("uiExpand");
		if (val != null) {
			this.expand = (Boolean.parseBoolean(val) || "1".equals(val));
		}
		// bld is kept as raw text and defaults to "allAtOnce". animBg defaults to true, so only an
		// explicit other value turns it off.
		val = attributes.getValue("bld");
		if (val != null) {
			this.buildType = new String(val);
		}
		val = attributes.getValue("animBg");
		if (val != null) {
			this.animateBackground = (Boolean.parseBoolean(val) || "1"
					.equals(val));
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		throw new RuntimeException(
				"Element 'CT_TLOleBuildChart' sholdn't have child element '"
						+ elementName + "'!");
	}
}
