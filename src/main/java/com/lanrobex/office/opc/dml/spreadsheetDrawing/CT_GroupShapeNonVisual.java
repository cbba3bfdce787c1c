/*
 * Holds the non-visual part of a group shape as an ordered list of child elements and writes it as
 * one element in the spreadsheetDrawing namespace. Callers add children with appendMember and may
 * test them first with isValidateMember, which appendMember itself never calls. serialize opens
 * the tag under the name the parent passes, hands each child to that child's own serialize, then
 * closes the tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualGroupDrawingShapeProps;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Non-visual properties of a group shape.
 */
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
	 * Accepts CT_NonVisualDrawingProps, CT_NonVisualGroupDrawingShapeProps and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_NonVisualDrawingProps.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_NonVisualGroupDrawingShapeProps.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_GroupShapeNonVisual elem = (CT_GroupShapeNonVisual) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing", name);
		} catch (Exception e) {
			System.err.println("CT_GroupShapeNonVisual");
			System.err.println(e);
			// Wrapping in RuntimeException lets the checked exceptions of XmlSerializer leave a
			// method that declares none.
			throw new RuntimeException(e);
		}
	}
}
