package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Cell3D extends ElementHandler {
	public Cell3D() {
	}

	// Attributes
	public String material = "plastic";

	// Elements
	public Bevel bevel;
	public LightRig lightRig;
	public ExtensionList2 extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value = attributes.getValue("prstMaterial");
		if (value != null) {
			this.material = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String localName) {
		if ("bevel".equals(localName)) {
			this.bevel = new Bevel();
			return this.bevel;
		}
		if ("lightRig".equals(localName)) {
			this.lightRig = new LightRig();
			return this.lightRig;
		}
		if ("extLst".equals(localName)) {
			this.extensionList = new ExtensionList2();
			return this.extensionList;
		}
		// Any child other than bevel, lightRig or extLst stops parsing with this exception.
		throw new RuntimeException("Element 'CT_Cell3D' sholdn't have child element '" + localName + "'!");
	}
}
