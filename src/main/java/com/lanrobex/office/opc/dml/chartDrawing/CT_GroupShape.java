/*
 * Holds the ordered children of a chartDrawing-namespace element that can nest. Besides
 * CT_GroupShapeNonVisual and CT_GroupShapeProperties, it accepts shapes, graphic frames,
 * connectors, pictures and other CT_GroupShape instances. serialize recurses through the children
 * in insertion order, so a group inside a group is written as nested elements.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_GroupShapeProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GroupShape extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * member itself is tested with isInstance, so a null argument returns false here instead of
	 * throwing. Listing CT_GroupShape lets groups contain further groups.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement cls = member;
		if (CT_GroupShapeNonVisual.class.isInstance(cls)) {
			return true;
		}
		if (CT_GroupShapeProperties.class.isInstance(cls)) {
			return true;
		}
		if (CT_Shape.class.isInstance(cls)) {
			return true;
		}
		if (CT_GroupShape.class.isInstance(cls)) {
			return true;
		}
		if (CT_GraphicFrame.class.isInstance(cls)) {
			return true;
		}
		if (CT_Connector.class.isInstance(cls)) {
			return true;
		}
		if (CT_Picture.class.isInstance(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_GroupShape src = (CT_GroupShape) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				// A nested CT_GroupShape reaches this line again through its own serialize, so the
				// recursion goes as deep as the groups are nested.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}
		catch (Exception ex) {
			System.err.println("CT_GroupShape");
			System.err.println(ex);
		}
	}
}
