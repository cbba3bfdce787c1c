/*
 * Parses a group shape, which can hold any number of text shapes, shapes, connectors, pictures,
 * graphic frames and nested groups, plus single non-visual, group-property and extension-list
 * parts. Repeated children are appended to per-kind lists in the order they appear. Single parts
 * are stored in fields, and a later duplicate replaces an earlier one. Nested groups use this same
 * class, so deep nesting builds a tree. Any unknown child aborts with an unchecked exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlGroupShape extends ElementRecord {
	public CT_GvmlGroupShapeNonVisual				nvGrpSpPr;
	public CT_GroupShapeProperties					grpSpPr;
	public List<CT_GvmlTextShape>					txSp;
	public List<CT_GvmlShape>						sp;
	public List<CT_GvmlConnector>					cxnSp;
	public List<CT_GvmlPicture>						pic;
	public List<CT_GvmlGraphicalObjectFrame>		graphicFrame;
	public List<CT_GvmlGroupShape>					grpSp;
	public CT_OfficeArtExtensionList				extLst;


	/**
	 * The six lists are created up front, so add never meets a null list and an empty group yields
	 * empty lists rather than nulls.
	 */
	public CT_GvmlGroupShape() {
		super();
		txSp = new ArrayList<CT_GvmlTextShape>();
		sp = new ArrayList<CT_GvmlShape>();
		cxnSp = new ArrayList<CT_GvmlConnector>();
		pic = new ArrayList<CT_GvmlPicture>();
		graphicFrame = new ArrayList<CT_GvmlGraphicalObjectFrame>();
		grpSp = new ArrayList<CT_GvmlGroupShape>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		if ("nvGrpSpPr".equals(qName)) {
			nvGrpSpPr = new CT_GvmlGroupShapeNonVisual();
			return nvGrpSpPr;
		}
		if ("grpSpPr".equals(qName)) {
			grpSpPr = new CT_GroupShapeProperties();
			return grpSpPr;
		}
		// The list branches create the record, append it, and return that same instance, so
		// content filled in later is visible through the list. Order across different kinds is not
		// kept, only order within each list.
		if ("txSp".equals(qName)) {
			CT_GvmlTextShape tmp = new CT_GvmlTextShape();
			txSp.add(tmp);
			return tmp;
		}
		if ("sp".equals(qName)) {
			CT_GvmlShape tmp = new CT_GvmlShape();
			sp.add(tmp);
			return tmp;
		}
		if ("cxnSp".equals(qName)) {
			CT_GvmlConnector tmp = new CT_GvmlConnector();
			cxnSp.add(tmp);
			return tmp;
		}
		if ("pic".equals(qName)) {
			CT_GvmlPicture tmp = new CT_GvmlPicture();
			pic.add(tmp);
			return tmp;
		}
		if ("graphicFrame".equals(qName)) {
			CT_GvmlGraphicalObjectFrame tmp = new CT_GvmlGraphicalObjectFrame();
			graphicFrame.add(tmp);
			return tmp;
		}
		// Recursion point: a nested group gets its own fresh lists from the constructor.
		if ("grpSp".equals(qName)) {
			CT_GvmlGroupShape tmp = new CT_GvmlGroupShape();
			grpSp.add(tmp);
			return tmp;
		}
		if ("extLst".equals(qName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_GvmlGroupShape' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
