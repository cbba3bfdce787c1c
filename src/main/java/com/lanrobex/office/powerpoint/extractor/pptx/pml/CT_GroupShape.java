/*
 * Models a group of shapes that can nest: besides its non-visual and group properties and an
 * optional extension list, it gathers member shapes of five kinds into one list. Each recognized
 * child name creates the matching record, stores or appends it, and returns it so the caller can
 * fill it; a "grpSp" child yields another CT_GroupShape, which builds a tree of groups. The
 * element has no attributes, and unknown child names throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.compact.CT_AlternateContent;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GroupShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GroupShape extends ElementRecord{
	public CT_GroupShapeNonVisual nvGrpSpPr;
	public CT_GroupShapeProperties grpSpPr;
	/*
		1 "sp"  CT_Shape
		2 "grpSp" CT_GroupShape
		3 "graphicFrame" CT_GraphicalObjectFrame
		4 "cxnSp"  CT_Connector
		5 "pic"   CT_Picture
	*/
	public List<ElementRecord> shapeList;
	public CT_ExtensionListModify extLst;
	
	/**
	 * AlternateContent children go here rather than into shapeList, so their position among the
	 * shapes is not recorded.
	 */
	public List<CT_AlternateContent> alternateContents;
	
	public CT_GroupShape()
	{
		shapeList = new ArrayList<ElementRecord>();
		alternateContents = new ArrayList<CT_AlternateContent>();
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}
	
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("nvGrpSpPr".equals(name)){
			nvGrpSpPr = new CT_GroupShapeNonVisual();
			return nvGrpSpPr;
		}
		if ("grpSpPr".equals(name)){
			grpSpPr = new CT_GroupShapeProperties();
			return grpSpPr;
		}
		if ("sp".equals(name)){
			CT_Shape tmp = new CT_Shape();
			shapeList.add(tmp);
			return tmp;
		}
		if ("grpSp".equals(name)){
			CT_GroupShape tmp = new CT_GroupShape();
			shapeList.add(tmp);
			return tmp;
		}
		if ("graphicFrame".equals(name)){
			CT_GraphicalObjectFrame tmp = new CT_GraphicalObjectFrame();
			shapeList.add(tmp);
			return tmp;
		}
		if ("cxnSp".equals(name)){
			CT_Connector tmp = new CT_Connector();
			shapeList.add(tmp);
			return tmp;
		}
		if ("pic".equals(name)){
			CT_Picture tmp = new CT_Picture();
			shapeList.add(tmp);
			return tmp;
		}
		if ("extLst".equals(name)){
			extLst = new CT_ExtensionListModify();
			return extLst;
		}
		if ("AlternateContent".equals(name)){
			CT_AlternateContent alternateContent = new CT_AlternateContent();
			alternateContents.add(alternateContent);
			return alternateContent;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_GroupShape' sholdn't have child element '").append(name).append("'!").toString());
	}
}
