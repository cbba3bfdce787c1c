/*
 * Builds a tree of grouped shapes. getHandlerWithSetMember stores single records for nvGrpSpPr and
 * grpSpPr, and for each sp, grpSp, graphicFrame, cxnSp or pic child it appends a new record to the
 * matching list and returns it so the caller can fill it. Because grpSp children are themselves
 * CT_GroupShape records, groups nest to any depth through the same method. Each list keeps its own
 * children in document order, but the order across lists is not kept. Any other name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GroupShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GroupShape extends ElementRecord {
	public CT_GroupShapeNonVisual nvGrpSpPr;
	public CT_GroupShapeProperties grpSpPr;
	public List<CT_Shape> sp;
	public List<CT_GroupShape> grpSp;
	public List<CT_GraphicFrame> graphicFrame;
	public List<CT_Connector> cxnSp;
	public List<CT_Picture> pic;
	
	
	/**
	 * All five lists are created here so the appends need no null check, and an empty group shows
	 * empty lists rather than null.
	 */
	public CT_GroupShape(){
		sp = new ArrayList<CT_Shape>();
		grpSp = new ArrayList<CT_GroupShape>();
		graphicFrame = new ArrayList<CT_GraphicFrame>();
		cxnSp  = new ArrayList<CT_Connector>();
		pic = new ArrayList<CT_Picture>();
	}
	

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("nvGrpSpPr".equals(name))
		{
			nvGrpSpPr = new CT_GroupShapeNonVisual();
			return nvGrpSpPr;
		}
		
		if ("grpSpPr".equals(name))
		{
			grpSpPr = new CT_GroupShapeProperties ();
			return grpSpPr;
		}
		
		if ("sp".equals(name))
		{
			CT_Shape spTemp= new CT_Shape ();
			sp.add(spTemp);
			return spTemp;
		}
		
		if ("grpSp".equals(name))
		{
			CT_GroupShape grpSpTemp= new CT_GroupShape ();
			grpSp.add(grpSpTemp);
			return grpSpTemp;
		}
		
        if ("graphicFrame".equals(name))
		{
        	CT_GraphicFrame graphicFrameTemp= new CT_GraphicFrame ();
        	graphicFrame.add(graphicFrameTemp);
			return graphicFrameTemp;
		}
        
        if ("cxnSp".equals(name))
        {
        	CT_Connector cxnSpTmp = new CT_Connector();
        	cxnSp.add(cxnSpTmp);
        	return cxnSpTmp;
        }
        
        if ("pic".equals(name))
        {
        	CT_Picture picTmp = new CT_Picture ();
        	pic.add(picTmp);
        	return picTmp;
        }
		
		throw new RuntimeException("Element 'CT_GroupShape' sholdn't have child element '" + name + "'!");
	}
	
	
}
