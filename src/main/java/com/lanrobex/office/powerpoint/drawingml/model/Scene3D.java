/*
 * Gathers the camera, light rig, backdrop and extension list children of a 3D scene and keeps one
 * handler of each; attributes are ignored and unknown children throw.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Scene3D extends ElementHandler {

	public Camera camera;
	
	public LightRig lightRig;
	
	public Backdrop backdrop;
	
	public ExtensionList2 extensions;
	
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler startChild(String name) {
		// Each field stays null when its child is absent, and a repeated child overwrites the
		// earlier handler.
		if ("camera".equals(name)) {
			return camera = new Camera();
		}
		if ("lightRig".equals(name)) {
			return lightRig = new LightRig();
		}
		if ("backdrop".equals(name)) {
			return backdrop = new Backdrop();
		}
		if ("extLst".equals(name)) {
			return extensions = new ExtensionList2();
		}
		throw new RuntimeException("Element 'CT_Scene3D' sholdn't have child element '" + name + "'!");
	}
}
