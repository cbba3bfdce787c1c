/*
 * Models a group of shapes as a tree: non-visual and visual group properties, then member shapes
 * that may themselves be groups, so nesting recurses through this class. Members of five kinds go
 * into one list in document order, while AlternateContent blocks are kept apart as generic XML
 * elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.XmlElement;
import com.lanrobex.office.powerpoint.drawingml.model.GroupShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class GroupShape extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
	
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		if ("nvGrpSpPr".equals(NodeName)) {
			nvGrpSpPr = new GroupShapeNonVisualProps();
			return nvGrpSpPr;
		}
		if ("grpSpPr".equals(NodeName)) {
			grpSpPr = new GroupShapeProperties();
			return grpSpPr;
		}
		// Shapes, groups, frames, connectors and pictures share the untyped shape list so their
		// relative order survives; readers must test each entry's class with instanceof.
		if ("sp".equals(NodeName)) {
			final Shape newelement = new Shape();
			shape.add(newelement);
			return newelement;
		}
		if ("grpSp".equals(NodeName)) {
			final GroupShape newelement = new GroupShape();
			shape.add(newelement);
			return newelement;
		}
		if ("graphicFrame".equals(NodeName)) {
			final GraphicFrame newelement = new GraphicFrame();
			shape.add(newelement);
			return newelement;
		}
		if ("cxnSp".equals(NodeName)) {
			final Connector newelement = new Connector();
			shape.add(newelement);
			return newelement;
		}
		if ("pic".equals(NodeName)) {
			final Picture newelement = new Picture();
			shape.add(newelement);
			return newelement;
		}
		if ("extLst".equals(NodeName)) {
			extLst = new ExtensionListModify();
			return extLst;
		}
		// AlternateContent goes to its own list, so its position among the shapes is not recorded.
		if ("AlternateContent".equals(NodeName)) {
			final XmlElement newelement = new XmlElement();
			alternateContent.add(newelement);
			return newelement;
		}
		throw new RuntimeException(
				"Element 'CT_GroupShape' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public GroupShapeNonVisualProps nvGrpSpPr;
	public GroupShapeProperties grpSpPr;
	/**
	 * Never null: the constructor creates both lists, which stay empty for a group with no
	 * members.
	 */
	public List<Object> shape;
	public ExtensionListModify extLst;
	public List<XmlElement> alternateContent;
	public GroupShape(){
		shape = new ArrayList<Object>();
		alternateContent = new ArrayList<XmlElement>();
	}
}
