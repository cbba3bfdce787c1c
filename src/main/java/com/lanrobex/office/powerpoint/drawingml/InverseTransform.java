/*
 * Marks an inverse color transform. Only the kind passed to the constructor is stored, and any
 * attributes are ignored. Every nested element makes childElement throw a RuntimeException,
 * because this element allows no children.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public class InverseTransform extends XmlElementHandler {

	public ColorTransformKind transformKind;

	public InverseTransform(ColorTransformKind transformKind) {
		this.transformKind = transformKind;
	}

	@Override
	public final void readAttributes(Attributes attributes) {

	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		throw new RuntimeException("Element 'CT_InverseTransform' sholdn't have child element '" + tag + "'!");
	}
}
