/*
 * Holds the ordered children of one element in the chartDrawing namespace, which accepts
 * CT_NonVisualDrawingProps and CT_NonVisualGroupDrawingShapeProps. appendMember stores elements
 * without checking them, and isValidateMember is an optional separate test. serialize writes every
 * stored child in insertion order inside the caller's tag.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualGroupDrawingShapeProps;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GroupShapeNonVisual extends OfficeElement {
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
	 * member.getClass runs first, so a null argument throws NullPointerException. Any other value
	 * passes when it is an instance of either listed type or of a subclass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		if (CT_NonVisualDrawingProps.class.isInstance(member)) {
			return true;
		}
		if (CT_NonVisualGroupDrawingShapeProps.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_GroupShapeNonVisual src = (CT_GroupShapeNonVisual) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}
		catch (Exception ex) {
			// Errors, including a cast failure when obj is not a CT_GroupShapeNonVisual, are
			// printed and swallowed.
			System.err.println("CT_GroupShapeNonVisual");
			System.err.println(ex);
		}
	}
}
