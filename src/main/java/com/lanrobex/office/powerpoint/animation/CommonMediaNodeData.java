/*
 * Holds the settings shared by audio and video media nodes. Volume, mute, slide count and stop
 * visibility come from attributes, and the field initializers apply when an attribute is absent.
 * Handlers for the time node and target element children are created when those children open.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CommonMediaNodeData extends XmlElementHandler {

	public CommonTimeNode timeNode;

	public TargetElement targetElement;

	/**
	 * Optional
	 * Default:50000
	 */
	public int volume = 50000;

	/**
	 * Optional
	 * Default:false
	 */
	public boolean mute;

	/**
	 * Optional
	 * Default:1
	 */
	public long numSlides = 1;

	/**
	 * Optional
	 * Default:true
	 */
	public boolean showWhenStopped = true;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("vol")) != null)
			volume = Integer.parseInt(attr);

		if ((attr = attributes.getValue("mute")) != null)
			mute = Boolean.parseBoolean(attr) || "1".equals(attr);

		if ((attr = attributes.getValue("numSld")) != null)
			numSlides = Long.parseLong(attr);

		if ((attr = attributes.getValue("showWhenStopped")) != null)
			showWhenStopped = Boolean.parseBoolean(attr) || "1".equals(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cTn".equals(qName)) {
			timeNode = new CommonTimeNode();
			return timeNode;
		} else if ("tgtEl".equals(qName)) {
			targetElement = new TargetElement();
			return targetElement;
		}
		throw new RuntimeException("Element 'CT_TLCommonMediaNodeData' sholdn't have child element '" + qName + "'!");
	}

}
