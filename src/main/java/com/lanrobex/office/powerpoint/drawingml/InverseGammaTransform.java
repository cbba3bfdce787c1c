/*
 * Stands for an inverse gamma transform that takes no attributes and no children. readAttributes
 * ignores its input, and childElement throws for every tag. Only the kind passed to the
 * constructor is kept.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public final class InverseGammaTransform extends XmlElementHandler {

	public ColorTransformKind color;

	public InverseGammaTransform(ColorTransformKind color) {
		this.color = color;
	}

	@Override
	public final void readAttributes(Attributes attributes_) {
	}

	@Override
	public final XmlElementHandler childElement(String tag) {
		throw new RuntimeException("Element 'CT_InverseGammaTransform' sholdn't have child element '" + tag + "'!");
	}
}
