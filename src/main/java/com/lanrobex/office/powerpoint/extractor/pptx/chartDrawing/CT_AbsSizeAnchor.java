/*
 * Parses an anchor element. getHandlerWithSetMember fills from (a CT_Marker) and ext (a
 * CT_PositiveSize2D), plus whichever of five shape kinds follows, each in its own field. Unlike
 * CT_GroupShape, which keeps lists, each shape field here holds a single record, so a second sp
 * replaces the first. Any other name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositiveSize2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AbsSizeAnchor extends ElementRecord {
	public CT_Marker from;
	public CT_PositiveSize2D ext;
	
	/**
	 * These are the fields for the five shape kinds. Only those whose child element appeared are
	 * non-null.
	 */
	public CT_Shape sp;
	public CT_GroupShape grpSp;
	public CT_GraphicFrame graphicFrame;
	public CT_Connector cxnSp ;
	public CT_Picture pic;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("from".equals(name))
		{
			from = new CT_Marker();
			return from;
		}
		
		if ("ext".equals(name))
		{
			ext = new CT_PositiveSize2D();
			return ext;
		}
		
		if ("sp".equals(name))
		{
			sp = new CT_Shape();
			return sp;
		}
		
		if ("grpSp".equals(name))
		{
			grpSp = new CT_GroupShape();
			return grpSp;
		}
		
		if ("graphicFrame".equals(name))
		{
			graphicFrame = new CT_GraphicFrame();
			return graphicFrame;
		}
		
		if ("cxnSp".equals(name))
		{
			cxnSp = new CT_Connector();
			return cxnSp;
		}
		
		if ("pic".equals(name))
		{
			pic = new CT_Picture();
			return pic;
		}
		
		throw new RuntimeException("Element 'CT_AbsSizeAnchor' sholdn't have child element '" + name + "'!");
	}	
}
