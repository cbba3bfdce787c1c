/*
 * Collects the children of a CT_View3D element, one field per allowed name.
 * getHandlerWithSetMember builds the record for the named child, keeps it and returns it for
 * filling, and rejects any other name with a RuntimeException. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_View3D extends ElementRecord {

	public CT_RotX rotX ;
	public CT_HPercent hPercent;
	public CT_RotY rotY;
	public CT_DepthPercent depthPercent;
	public CT_Boolean rAngAx;
	public CT_Perspective perspective;
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;


	}

	/**
	 * A repeated child overwrites its field, so only the last occurrence of, say, rotX is kept.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("rotX".equals(name))
		{
			rotX = new CT_RotX();
			return rotX;
		}
		
		if ("hPercent".equals(name))
		{
			hPercent = new CT_HPercent();
			return hPercent ;
		}
		
		if ("rotY".equals(name))
		{
			rotY = new CT_RotY();
			return rotY;
		}
		
		if ("depthPercent".equals(name))
		{
			depthPercent = new CT_DepthPercent();
			return depthPercent;
		}
		
		if ("rAngAx".equals(name))
		{
			rAngAx = new CT_Boolean();
			return rAngAx;
		}
		
		if ("perspective".equals(name))
		{
			perspective = new CT_Perspective();
			return perspective;
		}
		
		if ("extLst".equals(name))
		{
			extLst = new CT_ExtensionList();
			return extLst;
		}
		
		throw new RuntimeException("Element 'CT_View3D' sholdn't have child element '" + name + "'!");
	}

}
