/*
 * Reads a 3D shape's depth, extrusion height, contour width and preset material from attributes,
 * and holds at most one handler each for the top and bottom bevels, the extrusion and contour
 * colors and an extension list. Absent attributes keep their defaults and absent children leave
 * fields null. A repeated child replaces the earlier handler.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Shape3D extends ElementHandler {

	public long z = 0;
	
	public long extrusionHeight = 0;
	
	public long contourWidth = 0;
	
	public String presetMaterial = "warmMatte";
	
	public Bevel bevelTop;
	
	public Bevel bevelBottom;
	
	public Color extrusionColor;
	
	public Color contourColor;
	
	public ExtensionList2 extensions;
	
	@Override
	public final void readAttributes(Attributes attributes) {
		// The local z shadows the field, hence this.z. Sizes parse as long, so values past int
		// range are accepted, while text that is not a number throws NumberFormatException.
		String z = attributes.getValue("z");
		if(z != null) {
			this.z = Long.parseLong(z);
		}
		String _extrusionH = attributes.getValue("extrusionH");
		if(_extrusionH != null) {
			extrusionHeight = Long.parseLong(_extrusionH);
		}
		String contourW = attributes.getValue("contourW");
		if(contourW != null) {
			contourWidth = Long.parseLong(contourW);
		}
		String prstMaterial = attributes.getValue("prstMaterial");
		if(prstMaterial != null) {
			presetMaterial = new String(prstMaterial);
		}
	}

	@Override
	public final ElementHandler startChild(String name) {
		// bevelT and bevelB both build a Bevel; only the field that receives it differs.
		if ("bevelT".equals(name)) {
			return bevelTop = new Bevel();
		}
		if ("bevelB".equals(name)) {
			return bevelBottom = new Bevel();
		}
		if ("extrusionClr".equals(name)) {
			return extrusionColor = new Color();
		}
		if ("contourClr".equals(name)) {
			return contourColor = new Color();
		}
		if ("extLst".equals(name)) {
			return extensions = new ExtensionList2();
		}
		throw new RuntimeException("Element 'CT_Shape3D' sholdn't have child element '" + name + "'!");
	}
}
