/*
 * Parses a text target, which names a paragraph range or a character range. Both kinds are read by
 * SlideRange handlers, and the element itself has no attributes.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLTextTargetElement
 * </p>
 * 
 */
public final class TextTarget extends ElementHandler {
	/**
	 * <p>
	 * pRg
	 * </p>
	 * paragraph range
	 */
	public SlideRange paragraphRange;
	/**
	 * <p>
	 * charRg
	 * </p>
	 * CHARACTER RANGE
	 */
	public SlideRange charRange;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// charRg and pRg are both accepted and stored separately. Nothing here rejects both
		// appearing together, and a repeat replaces the earlier range.
		if ("charRg".equals(elementName)) {
			this.charRange = new SlideRange();
			handler = this.charRange;
		} else if ("pRg".equals(elementName)) {
			this.paragraphRange = new SlideRange();
			handler = this.paragraphRange;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLTextTargetElement' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
