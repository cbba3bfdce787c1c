/*
 * Reads a runtime trigger node, whose only data is the val attribute kept as a raw string; any
 * child element throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLTriggerRuntimeNode
 * </p>
 * Trigger Runtime Node
 */
public final class TriggerRuntimeNode extends ElementHandler {
	/**
	 * <p>
	 * val
	 * </p>
	 * 
	 */
	public String value;

	@Override
	public final void readAttributes(Attributes attributes) {
		// val is required: a missing attribute makes new String(null) throw NullPointerException.
		this.value = new String(attributes.getValue("val"));
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		throw new RuntimeException(
				"Element 'CT_TLTriggerRuntimeNode' sholdn't have child element '"
						+ elementName + "'!");
	}
}
