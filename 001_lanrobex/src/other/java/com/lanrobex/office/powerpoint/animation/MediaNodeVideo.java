/*
 * Reads a video media node: the fullScrn attribute becomes the fullScreen flag, and the only
 * allowed child, cMediaNode, is parsed by a CommonMediaNodeData handler kept in mediaNode.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLMediaNodeVideo
 * </p>
 * 
 */
public final class MediaNodeVideo extends ElementHandler {
	/**
	 * <p>
	 * cMediaNode
	 * </p>
	 * 
	 */
	public CommonMediaNodeData mediaNode;
	/**
	 * <p>
	 * fullScrn
	 * </p>
	 * fullscreen
	 */
	public boolean fullScreen = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		val = attributes.getValue("fullScrn");
		if (val != null) {
			// An absent attribute leaves fullScreen false; "1" or "true" in any case sets it, and
			// "0" or other text leaves it false.
			this.fullScreen = (Boolean.parseBoolean(val) || "1".equals(val));
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		if ("cMediaNode".equals(elementName)) {
			this.mediaNode = new CommonMediaNodeData();
			handler = this.mediaNode;
		} else {
			// Any other child name throws an unchecked exception.
			throw new RuntimeException(
					"Element 'CT_TLMediaNodeVideo' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
