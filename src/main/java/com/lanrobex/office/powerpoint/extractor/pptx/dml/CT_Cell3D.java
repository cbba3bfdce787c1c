/*
 * Holds a material preset attribute and optional bevel, light rig and extension list children,
 * each stored in its own field. Fields stay null for children that never appear.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Cell3D extends ElementRecord {
	
	public String prstMaterial;
	
	public CT_Bevel bevel;
	
	public CT_LightRig lightRig;
	
	public CT_OfficeArtExtensionList extLst;
	
	public CT_Cell3D() {
		// This preset is kept when setAttributes finds no prstMaterial attribute.
		this.prstMaterial = "plastic";
	}
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("prstMaterial");
		if (tmp != null) {
			this.prstMaterial = new String(tmp);
		}
	}
	
	/**
	 * A repeated child replaces the earlier record, and unknown names throw an unchecked
	 * exception.
	 */
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("bevel".equals(name)) {
			bevel = new CT_Bevel();
			return bevel;
		} else if ("lightRig".equals(name)) {
			lightRig = new CT_LightRig();
			return lightRig;
		}  else if ("extLst".equals(name)) {
		    extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else {
			throw new RuntimeException("Element 'CT_Cell3D' sholdn't have child element '" + name + "'!");
		}
	}
	
}
