/*
 * Holds the fill for an underline, chosen by child tag from noFill, solidFill, gradFill, blipFill,
 * pattFill and grpFill. Each tag creates a new handler in its own field and returns it.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextUnderlineFillGroupWrapper</b>
 */
public final class UnderlineFillGroup extends ElementHandler {

	/**
	 * Setting one field clears none of the others, so if several fill tags appear, several fields
	 * are non-null and a caller must choose among them.
	 */
	public NoFill noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradientFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties patternFill;
	public GroupFill groupFill;

	@Override
	public final ElementHandler createChild(String tag) {
		if ("noFill".equals(tag)) {
			noFill = new NoFill();
			return noFill;
		}
		if ("solidFill".equals(tag)) {
			solidFill = new SolidFill();
			return solidFill;
		}
		if ("gradFill".equals(tag)) {
			gradientFill = new GradientFillProperties();
			return gradientFill;
		}
		if ("blipFill".equals(tag)) {
			blipFill = new BlipFillProperties();
			return blipFill;
		}
		if ("pattFill".equals(tag)) {
			patternFill = new PatternFillProperties();
			return patternFill;
		}
		if ("grpFill".equals(tag)) {
			groupFill = new GroupFill();
			return groupFill;
		}
		throw new RuntimeException("Element 'CT_TextUnderlineFillGroupWrapper' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
	}

}
