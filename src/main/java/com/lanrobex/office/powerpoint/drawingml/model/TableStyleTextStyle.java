/*
 * Describes the text formatting part of a table style. The 'b' and 'i' attributes are kept as raw
 * strings. Child elements supply a font, a font reference, a color in one of six forms, and an
 * extension list. Each color form has its own field, so any color field left null shows that form
 * was absent.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableStyleTextStyle extends ElementHandler {
	/**
	 * Both start as the string "def" and are replaced only when the attribute is present. The text
	 * is stored as given and is not converted to a boolean.
	 */
	public String bold = "def";
	public String italic = "def";

	public FontCollection font;

	public FontReference fontRef;

	public ScRgbColor scrgbColor;

	public SRgbColor srgbColor;

	public HslColor hslColor;

	public SystemColor sysColor;

	public SchemeColor schemeColor;

	public PresetColor prstColor;

	public ExtensionList2 extList;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("b");
		if (tempAttr != null) {
			this.bold = new String(tempAttr);

		}

		tempAttr = uAttrs.getValue("i");
		if (tempAttr != null) {
			this.italic = new String(tempAttr);

		}

	}

	@Override
	public final ElementHandler createChild(String name) {
		// A repeated child replaces the earlier handler in its field.
		if ("font".equals(name)) {

			this.font = new FontCollection();
			return this.font;
		} else if ("fontRef".equals(name)) {

			this.fontRef = new FontReference();
			return this.fontRef;
		} else if ("scrgbClr".equals(name)) {

			this.scrgbColor = new ScRgbColor();
			return this.scrgbColor;
		} else if ("srgbClr".equals(name)) {

			this.srgbColor = new SRgbColor();
			return this.srgbColor;
		} else if ("hslClr".equals(name)) {

			this.hslColor = new HslColor();
			return this.hslColor;
		} else if ("sysClr".equals(name)) {

			this.sysColor = new SystemColor();
			return this.sysColor;
		} else if ("schemeClr".equals(name)) {

			this.schemeColor = new SchemeColor();
			return this.schemeColor;
		} else if ("prstClr".equals(name)) {

			this.prstColor = new PresetColor();
			return this.prstColor;
		} else if ("extLst".equals(name)) {

			this.extList = new ExtensionList2();
			return this.extList;
		} else {
			throw new RuntimeException(
					"Element 'CT_TableStyleTextStyle' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
