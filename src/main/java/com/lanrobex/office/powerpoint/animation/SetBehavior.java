/*
 * Parses a set behaviour. The element carries no attributes of its own; its content is the common
 * behaviour data in cBhvr and the target value in to.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLSetBehavior
 * </p>
 * Set Behavior
 */
public final class SetBehavior extends ElementHandler {
	/**
	 * <p>
	 * cBhvr
	 * </p>
	 * 
	 */
	public TLCommonBehaviorData behavior;
	/**
	 * <p>
	 * to
	 * </p>
	 * 
	 */
	public TLAnimVariant toValue;

	/**
	 * Empty because no attribute of this element is read.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// Each child creates a fresh handler, and a repeated cBhvr or to replaces the earlier one.
		if ("cBhvr".equals(elementName)) {
			this.behavior = new TLCommonBehaviorData();
			handler = this.behavior;
		} else if ("to".equals(elementName)) {
			this.toValue = new TLAnimVariant();
			handler = this.toValue;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLSetBehavior' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
