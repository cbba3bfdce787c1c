/*
 * Holds an audio media node: an isNarration flag from attributes and, as the only allowed child,
 * the common media node data, whose handler is created when cMediaNode opens.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class MediaNodeAudio extends XmlElementHandler {

	public CommonMediaNodeData mediaNode;

	public boolean isNarration = false;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("isNarration")) != null)
			isNarration = Boolean.parseBoolean(attr) || "1".equals(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cMediaNode".equals(qName)) {
			mediaNode = new CommonMediaNodeData();
			return mediaNode;
		}
		throw new RuntimeException("Element 'CT_TLMediaNodeAudio' sholdn't have child element '" + qName + "'!");
	}

}
