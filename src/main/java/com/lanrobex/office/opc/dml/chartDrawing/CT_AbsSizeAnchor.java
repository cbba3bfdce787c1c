/*
 * Holds the ordered children of one element in the DrawingML chartDrawing namespace. The accepted
 * child types are CT_Marker, CT_PositiveSize2D and the shape classes of this package. serialize
 * writes a start tag with the caller's tag name, lets each appended child write itself, and closes
 * the tag. Nothing here enforces how many children of each kind are present.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_PositiveSize2D;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_AbsSizeAnchor extends OfficeElement {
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
	 * A null member throws NullPointerException at getClass. Otherwise the result is true when the
	 * member is an instance of any of the seven listed types.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		if (CT_Marker.class.isInstance(member)) {
			return true;
		}
		if (CT_PositiveSize2D.class.isInstance(member)) {
			return true;
		}
		if (CT_Shape.class.isInstance(member)) {
			return true;
		}
		if (CT_GroupShape.class.isInstance(member)) {
			return true;
		}
		if (CT_GraphicFrame.class.isInstance(member)) {
			return true;
		}
		if (CT_Connector.class.isInstance(member)) {
			return true;
		}
		if (CT_Picture.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_AbsSizeAnchor src = (CT_AbsSizeAnchor) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				// Children are written in the order appendMember received them and are never
				// re-sorted, so callers must append them in the order the output needs.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}
		catch (Exception ex) {
			System.err.println("CT_AbsSizeAnchor");
			System.err.println(ex);
		}
	}
}
