/*
 * Holds the camera attributes prst, fov and zoom, plus an optional rot child record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Camera extends ElementRecord {
	
	public String prst;
	
	public int fov;
	
	public int zoom;
	
	public CT_SphereCoords rot;
	
	public CT_Camera() {
		// fov is left at the int default of 0 when absent; zoom keeps this preset value unless a
		// zoom attribute overrides it.
		this.zoom = 100000;
	}
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("prst");
		// prst has no null check, so an element without it throws NullPointerException here,
		// before fov and zoom are read.
		this.prst = new String(tmp);
		tmp = attributes.getValue("fov");
		if (tmp != null) {
			this.fov = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("zoom");
		if (tmp != null) {
			this.zoom = Integer.parseInt(tmp);
		}
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("rot".equals(name)) {
			rot = new CT_SphereCoords();
			return rot;
		} else {
			throw new RuntimeException("Element 'CT_Camera' sholdn't have child element '" + name + "'!");
		}
	}
	
}
