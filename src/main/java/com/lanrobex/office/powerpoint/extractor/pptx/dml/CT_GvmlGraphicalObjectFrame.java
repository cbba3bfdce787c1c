/*
 * Parses a graphic frame into four optional parts: non-visual properties, the graphical object,
 * its 2D transform and an extension list. The element has no attributes worth reading here. Each
 * recognised child creates the matching record, stores it in the field and returns it. An
 * unrecognised child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlGraphicalObjectFrame extends ElementRecord {
	public CT_GvmlGraphicFrameNonVisual nvGraphicFramePr;
	public CT_GraphicalObject			graphic;
	public CT_Transform2D				xfrm;
	public CT_OfficeArtExtensionList	extLst;


	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		if ("nvGraphicFramePr".equals(qName)) {
			nvGraphicFramePr = new CT_GvmlGraphicFrameNonVisual();
			return nvGraphicFramePr;
		}
		if ("graphic".equals(qName)) {
			graphic = new CT_GraphicalObject();
			return graphic;
		}
		// The frame uses the full 2D transform record, not the group transform used by group shape
		// properties.
		if ("xfrm".equals(qName)) {
			xfrm = new CT_Transform2D();
			return xfrm;
		}
		if ("extLst".equals(qName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_GvmlGraphicalObjectFrame' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
