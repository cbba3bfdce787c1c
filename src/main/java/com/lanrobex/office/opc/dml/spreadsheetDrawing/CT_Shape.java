/*
 * Represents a spreadsheet drawing shape with four optional attributes held in public fields and
 * an ordered list of child elements for properties, style and text. Callers set the fields
 * directly and add children through appendMember; isValidateMember is a separate check that
 * appendMember does not run. serialize writes the start tag, each non-null attribute, then each
 * child through its own serialize, and closes the tag, so setting a field to null is the way to
 * omit its attribute.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_ShapeStyle;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Shape of a spreadsheet drawing.
 */
@NotThreadSafe
public class CT_Shape extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String macro;
	@Nullable
	public String textlink;
	/**
	 * Both flags are initialized from the formatter, so while non-null fLocksText and fPublished
	 * are written on every shape as Boolean.toString text; macro and textlink start null and are
	 * written only when set, and an empty string still gives an empty attribute.
	 */
	@Nullable
	public Boolean fLocksText = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean fPublished = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_ShapeProperties, CT_ShapeStyle, CT_TextBody and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_ShapeProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ShapeStyle.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TextBody.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_Shape elem = (CT_Shape) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.macro != null) {
				serializer.attribute("", "macro", elem.macro.toString());
			}
			if (elem.textlink != null) {
				serializer.attribute("", "textlink", elem.textlink.toString());
			}
			if (elem.fLocksText != null) {
				serializer.attribute("", "fLocksText", elem.fLocksText.toString());
			}
			if (elem.fPublished != null) {
				serializer.attribute("", "fPublished", elem.fPublished.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing", name);
		} catch (Exception e) {
			System.err.println("CT_Shape");
			System.err.println(e);
			// The cause is kept, so the XmlSerializer failure or a failed cast of me stays visible
			// to the caller.
			throw new IllegalStateException("CT_Shape", e);
		}
	}
}
