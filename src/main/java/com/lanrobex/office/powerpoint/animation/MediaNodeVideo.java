/*
 * Holds a video media node: a fullScrn flag from attributes and the common media node data as its
 * only allowed child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class MediaNodeVideo extends XmlElementHandler {

	public CommonMediaNodeData mediaNode;

	public boolean fullScreen;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("fullScrn")) != null)
			fullScreen = Boolean.parseBoolean(attr) || "1".equals(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cMediaNode".equals(qName)) {
			mediaNode = new CommonMediaNodeData();
			return mediaNode;
		}
		throw new RuntimeException("Element 'CT_TLMediaNodeVideo' sholdn't have child element '" + qName + "'!");
	}

}
