package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ColorMru extends ElementHandler {
	/**
	 * Separate lists keep order within a notation but lose it across notations: srgbClr,
	 * schemeClr, srgbClr yields two entries in srgbColors and one in schemeColors, with no record
	 * that the scheme color came between them.
	 */
	public List scrgbColors = new ArrayList();
	public List srgbColors = new ArrayList();
	public List hslColors = new ArrayList();
	public List sysColors = new ArrayList();
	public List schemeColors = new ArrayList();
	public List presetColors = new ArrayList();

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String localName) {
		if ("scrgbClr".equals(localName)) {
			ScRgbColor result = new ScRgbColor();
			this.scrgbColors.add(result);
			return result;
		}
		if ("srgbClr".equals(localName)) {
			SRgbColor result = new SRgbColor();
			this.srgbColors.add(result);
			return result;
		}
		if ("hslClr".equals(localName)) {
			HslColor result = new HslColor();
			this.hslColors.add(result);
			return result;
		}
		if ("sysClr".equals(localName)) {
			SystemColor result = new SystemColor();
			this.sysColors.add(result);
			return result;
		}
		if ("schemeClr".equals(localName)) {
			SchemeColor result = new SchemeColor();
			this.schemeColors.add(result);
			return result;
		}
		if ("prstClr".equals(localName)) {
			PresetColor result = new PresetColor();
			this.presetColors.add(result);
			return result;
		}
		throw new RuntimeException("Element 'CT_ColorMRU' sholdn't have child element '" + localName + "'!");
	}
}
