/*
 * Parses a font collection. The latin, ea and cs children each fill a single TextFont field.
 * Repeated font children accumulate as SupplementalFont entries, and extLst goes to an
 * ExtensionList2.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class FontCollection extends ElementHandler {

	public TextFont latin;

	public TextFont ea;

	public TextFont cs;

	/**
	 * Starts empty and never null. It grows by one SupplementalFont per font element, in document
	 * order.
	 */
	public List fonts = new ArrayList();

	public ExtensionList2 extLst;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// The three single-valued slots are replaced if their element repeats, unlike the font
		// list.
		if ("latin".equals(uri)) {
			this.latin = new TextFont();
			return this.latin;
		}
		if ("ea".equals(uri)) {
			this.ea = new TextFont();
			return this.ea;
		}
		if ("cs".equals(uri)) {
			this.cs = new TextFont();
			return this.cs;
		}
		if ("font".equals(uri)) {
			SupplementalFont child = new SupplementalFont();
			this.fonts.add(child);
			return child;
		}
		if ("extLst".equals(uri)) {
			this.extLst = new ExtensionList2();
			return this.extLst;
		}
		// Any other child name throws, aborting the parse.
		throw new RuntimeException(
				"Element 'CT_FontCollection' sholdn't have child element '"
						+ uri + "'!");
	}

}
