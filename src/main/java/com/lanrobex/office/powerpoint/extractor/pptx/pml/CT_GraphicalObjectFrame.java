/*
 * Models a graphic frame as four optional child records: non-visual properties, a 2D transform,
 * the graphic object and a modifiable extension list. getHandlerWithSetMember builds the record
 * that matches the child name, stores it in its field and returns it so the caller can fill it; a
 * repeated child overwrites the earlier one, and unknown names throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GraphicalObject;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Transform2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GraphicalObjectFrame extends ElementRecord{
	public CT_GraphicalObjectFrameNonVisual nvGraphicFramePr;
	public CT_Transform2D xfrm;
	public CT_GraphicalObject graphic;
	public CT_ExtensionListModify extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{		
		if ("nvGraphicFramePr".equals(name)){
			nvGraphicFramePr = new CT_GraphicalObjectFrameNonVisual();
			return nvGraphicFramePr;
		}
		if ("xfrm".equals(name)){
			xfrm = new CT_Transform2D();
			return xfrm;
		}
		if ("graphic".equals(name)){
			graphic = new CT_GraphicalObject();
			return graphic;
		}
		if ("extLst".equals(name)){
			extLst = new CT_ExtensionListModify();
			return extLst;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_GraphicalObjectFrame' sholdn't have child element '").append(name).append("'!").toString());
	}
}
