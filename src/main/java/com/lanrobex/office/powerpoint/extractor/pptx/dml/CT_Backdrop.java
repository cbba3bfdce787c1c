/*
 * Builds a backdrop from three geometric children, an anchor point plus normal and up vectors, and
 * an optional extension list; no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Backdrop Definition
 * 
 */
public class CT_Backdrop extends ElementRecord {
	public CT_Point3D anchor;

	public CT_Vector3D norm;

	public CT_Vector3D up;

	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("anchor".equals(name)) {
			anchor = new CT_Point3D();
			return anchor;
		} else if ("norm".equals(name)) {
			norm = new CT_Vector3D();
			return norm;
		} else if ("up".equals(name)) {
			up = new CT_Vector3D();
			return up;
		} else if ("extLst".equals(name)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else
			throw new RuntimeException("Element 'CT_Backdrop' sholdn't have child element '" + name + "'!");
	}

}
