/*
 * Collects a fill style list in document order. Each recognised child name creates the matching
 * fill handler, appends it to items and returns it, so duplicates are preserved rather than
 * overwritten.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class FillStyleList extends ElementHandler {

	/**
	 * An untyped list that mixes NoFill, SolidFill, GradientFillProperties, BlipFillProperties,
	 * PatternFillProperties and GroupFill objects. Readers must test each entry's type. For
	 * example, solidFill, gradFill, solidFill gives three entries, with SolidFill at indexes 0 and
	 * 2.
	 */
	public List items = new ArrayList();

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		if ("noFill".equals(uri)) {
			NoFill child = new NoFill();
			this.items.add(child);
			return child;
		}
		if ("solidFill".equals(uri)) {
			SolidFill child = new SolidFill();
			this.items.add(child);
			return child;
		}
		if ("gradFill".equals(uri)) {
			GradientFillProperties child = new GradientFillProperties();
			this.items.add(child);
			return child;
		}
		if ("blipFill".equals(uri)) {
			BlipFillProperties child = new BlipFillProperties();
			this.items.add(child);
			return child;
		}
		if ("pattFill".equals(uri)) {
			PatternFillProperties child = new PatternFillProperties();
			this.items.add(child);
			return child;
		}
		if ("grpFill".equals(uri)) {
			GroupFill child = new GroupFill();
			this.items.add(child);
			return child;
		}
		// Any other child name throws, so the list holds only the six fill types.
		throw new RuntimeException(
				"Element 'CT_FillStyleList' sholdn't have child element '"
						+ uri + "'!");
	}

}
