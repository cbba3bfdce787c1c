/*
 * Holds a 3D scene element that reads no attributes. For a matching child name,
 * getHandlerWithSetMember creates a camera, light rig, backdrop or extension-list record, stores
 * it in the field of that name and returns it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * scene3d (3D Scene Properties)
 */
public class CT_Scene3D extends ElementRecord{
	
	public CT_Camera camera;
	public CT_LightRig lightRig;
	public CT_Backdrop backdrop;
	public CT_OfficeArtExtensionList extLst;
	
	/**
	 * Any attributes on the element are ignored.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Each field stays null until its name is seen. A repeated name overwrites the earlier
		// record, and unknown names throw RuntimeException.
		if ("camera".equals(localName)) {
			this.camera = new CT_Camera();
			return this.camera;
		}else if ("lightRig".equals(localName)) {
			this.lightRig = new CT_LightRig();
			return this.lightRig;
		}else if ("backdrop".equals(localName)) {
			this.backdrop = new CT_Backdrop();
			return this.backdrop;
		}else if ("extLst".equals(localName)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}else {
			throw new RuntimeException("Element 'CT_Scene3D' sholdn't have child element '"+localName+"'!");
		}
	}
}
