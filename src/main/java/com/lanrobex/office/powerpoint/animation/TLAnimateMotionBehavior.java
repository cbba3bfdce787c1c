/*
 * Parses a motion animation. The origin, path, pathEditMode, rAng and ptsTypes attributes are read
 * into fields, and the by, from, to and rCtr children become AnimPoint objects. The common
 * behavior data goes to behavior, and any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateMotionBehavior extends ElementHandler {

	public TLCommonBehaviorData behavior;
	public String origin;
	public AnimPoint by;
	public AnimPoint from;
	/**
	 * Zero when rAng is absent, which is the same as an explicit "0".
	 */
	public int rotationAngle;
	public AnimPoint to;
	public String pathEditMode;
	public AnimPoint rotationCenter;
	public String path;
	public String pointTypes;

	@Override
	public final void readAttributes(Attributes attrs) {
		String originStr = attrs.getValue("origin");
		if (originStr != null) {
			this.origin = new String(originStr);
		}
		// The path is stored as unparsed text. Turning it into points or segments is left to other
		// code.
		String pathStr = attrs.getValue("path");
		if (pathStr != null) {
			this.path = new String(pathStr);
		}
		String pathEditModeStr = attrs.getValue("pathEditMode");
		if (pathEditModeStr != null) {
			this.pathEditMode = new String(pathEditModeStr);
		}
		String rAngleStr = attrs.getValue("rAng");
		// rAng must be a whole number within int range. For example, "5400000" parses, but "1.5"
		// or a value above 2147483647 makes Integer.parseInt throw NumberFormatException.
		if (rAngleStr != null) {
			this.rotationAngle = Integer.parseInt(rAngleStr);
		}
		String ptsTypesStr = attrs.getValue("ptsTypes");
		if (ptsTypesStr != null) {
			this.pointTypes = new String(ptsTypesStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("cBhvr".equals(localName)) {
			this.behavior = new TLCommonBehaviorData();
			ret = this.behavior;
		} else if ("by".equals(localName)) {
			this.by = new AnimPoint();
			ret = this.by;
		} else if ("from".equals(localName)) {
			this.from = new AnimPoint();
			ret = this.from;
		} else if ("to".equals(localName)) {
			this.to = new AnimPoint();
			ret = this.to;
		} else if ("rCtr".equals(localName)) {
			this.rotationCenter = new AnimPoint();
			ret = this.rotationCenter;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLAnimateMotionBehavior' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
