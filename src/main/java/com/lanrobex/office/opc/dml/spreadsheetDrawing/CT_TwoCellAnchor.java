/*
 * Models a two-cell anchor of a spreadsheet drawing: one editAs attribute plus an ordered list of
 * children, namely the drawing object, relation and client data, written as a single
 * spreadsheetDrawing element. appendMember stores any element; isValidateMember is the separate
 * check, and serialize writes whatever was stored, in append order, by delegating to each child's
 * serialize.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Drawing object anchored between two cells.
 */
@NotThreadSafe
public class CT_TwoCellAnchor extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Initialized from the formatter with "twoCell", so editAs is written by default while
	 * non-null; setting the field to null drops the attribute, and any other string is written
	 * unchanged because nothing here checks it.
	 */
	@Nullable
	public String editAs = ITypeFormatter.StringFormatter.valueOf("twoCell");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Shape, CT_GroupShape, CT_GraphicalObjectFrame, CT_Connector, CT_Rel, CT_AnchorClientData and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		// Unlike CT_OneCellAnchor, CT_PositiveSize2D is not in this list, so a size child returns
		// false here.
		if (CT_Shape.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_GroupShape.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_GraphicalObjectFrame.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Connector.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Rel.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_AnchorClientData.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_TwoCellAnchor elem = (CT_TwoCellAnchor) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.editAs != null) {
				serializer.attribute("", "editAs", elem.editAs.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing", name);
		} catch (Exception e) {
			System.err.println("CT_TwoCellAnchor");
			System.err.println(e);
			throw new IllegalStateException("CT_TwoCellAnchor", e);
		}
	}
}
