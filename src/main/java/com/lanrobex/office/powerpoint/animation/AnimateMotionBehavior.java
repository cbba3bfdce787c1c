/*
 * Holds a motion-animation element. applyAttributes stores four attributes as text and parses rAng
 * to an int. openChild creates a PointValue handler for each of the by, from, to and rCtr
 * children, plus one handler for the common behavior data.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class AnimateMotionBehavior extends XmlElementHandler {

	public CommonBehaviorData behavior;

	public PointValue by;
	public PointValue from;
	public PointValue to;

	public PointValue rotationCenter;

	public String path;

	public String origin;

	public String pathEditMode;

	/**
	 * Stays 0 when rAng is absent, since the int field has no other initial value.
	 */
	public int rotationAngle;

	public String pointTypes;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("origin")) != null)
			origin = new String(attr);

		if ((attr = attributes.getValue("path")) != null)
			path = new String(attr);

		if ((attr = attributes.getValue("pathEditMode")) != null)
			pathEditMode = new String(attr);

		if ((attr = attributes.getValue("rAng")) != null)
			rotationAngle = Integer.parseInt(attr);

		if ((attr = attributes.getValue("ptsTypes")) != null)
			pointTypes = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cBhvr".equals(qName)) {
			behavior = new CommonBehaviorData();
			return behavior;
		} else if ("by".equals(qName)) {
			by = new PointValue();
			return by;
		} else if ("from".equals(qName)) {
			from = new PointValue();
			return from;
		} else if ("to".equals(qName)) {
			to = new PointValue();
			return to;
		} else if ("rCtr".equals(qName)) {
			rotationCenter = new PointValue();
			return rotationCenter;
		}

		throw new RuntimeException("Element 'CT_TLAnimateMotionBehavior' sholdn't have child element '" + qName + "'!");
	}

}
