/*
 * Reads an audio media node: the isNarration attribute becomes a flag, and the single allowed
 * cMediaNode child is parsed by a CommonMediaNodeData handler kept in mediaNode.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLMediaNodeAudio
 * </p>
 * 
 */
public final class MediaNodeAudio extends ElementHandler {
	/**
	 * <p>
	 * cMediaNode
	 * </p>
	 * 
	 */
	public CommonMediaNodeData mediaNode;
	/**
	 * <p>
	 * isNarration
	 * </p>
	 * 
	 */
	public boolean narration = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		val = attributes.getValue("isNarration");
		if (val != null) {
			// An absent attribute leaves narration false, while "1" or "true" in any case sets it.
			this.narration = (Boolean.parseBoolean(val) || "1".equals(val));
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		if ("cMediaNode".equals(elementName)) {
			this.mediaNode = new CommonMediaNodeData();
			handler = this.mediaNode;
		} else {
			// Any child other than cMediaNode throws, so the audio node has no other content.
			throw new RuntimeException(
					"Element 'CT_TLMediaNodeAudio' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
