/*
 * Parses a graphic frame element. setAttributes takes its macro and fPublished attributes, and
 * getHandlerWithSetMember creates and stores the record for its nvGraphicFramePr, xfrm or graphic
 * child. Any other name is rejected with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GraphicalObject;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Transform2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GraphicFrame extends ElementRecord {
	public String macro;
	/**
	 * Defaults to false when the attribute is missing.
	 */
	public boolean fPublished = false;
	public CT_GraphicFrameNonVisual nvGraphicFramePr ;
	public CT_Transform2D xfrm;
	public CT_GraphicalObject graphic;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		value = attrs.getValue("", "macro");
		if(value!=null)
		{
			macro = new String(value);
		}
		
		// The attribute is matched by the empty namespace URI. "true" in any letter case, or "1",
		// sets true, while "0" or any other value sets false.
		value = attrs.getValue("", "fPublished");
		if(value!=null)
		{
			fPublished = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("nvGraphicFramePr".equals(name))
		{
			nvGraphicFramePr = new CT_GraphicFrameNonVisual();
			return nvGraphicFramePr;
		}
		
		if ("xfrm".equals(name))
		{
			xfrm = new CT_Transform2D();
			return xfrm;
		}
		
		if ("graphic".equals(name))
		{
			graphic = new CT_GraphicalObject();
			return graphic ;
		}
		
		throw new RuntimeException("Element 'CT_GraphicFrame' sholdn't have child element '" + name + "'!");
	}
}
