/*
 * Holds the attributes and children of a SpreadsheetML gradient fill and writes them as one XML
 * element. The six public attribute fields start from formatter values ("linear" for type, "0" for
 * the rest), and callers set them directly. serialize then writes each non-null field in a fixed
 * order, followed by every appended child.
 */
package com.lanrobex.office.opc.sml;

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
 * Gradient cell fill.
 */
@NotThreadSafe
public class CT_GradientFill extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Setting a field to null drops its attribute from the output. The Double fields are written
	 * with Double.toString, so a degree of 45 becomes "45.0".
	 */
	@Nullable
	public String type = ITypeFormatter.StringFormatter.valueOf("linear");
	@Nullable
	public Double degree = ITypeFormatter.DoubleFormatter.valueOf("0");
	@Nullable
	public Double left = ITypeFormatter.DoubleFormatter.valueOf("0");
	@Nullable
	public Double right = ITypeFormatter.DoubleFormatter.valueOf("0");
	@Nullable
	public Double top = ITypeFormatter.DoubleFormatter.valueOf("0");
	@Nullable
	public Double bottom = ITypeFormatter.DoubleFormatter.valueOf("0");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds without calling isValidateMember, which rejects every class for this type, so any check
	 * is left to the caller.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child element. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// The element written is me, not this. An argument of another type throws
			// ClassCastException, which the catch below reports and swallows.
			CT_GradientFill elem = (CT_GradientFill) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.type != null) {
				serializer.attribute("", "type", elem.type.toString());
			}
			if (elem.degree != null) {
				serializer.attribute("", "degree", elem.degree.toString());
			}
			if (elem.left != null) {
				serializer.attribute("", "left", elem.left.toString());
			}
			if (elem.right != null) {
				serializer.attribute("", "right", elem.right.toString());
			}
			if (elem.top != null) {
				serializer.attribute("", "top", elem.top.toString());
			}
			if (elem.bottom != null) {
				serializer.attribute("", "bottom", elem.bottom.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Failures are only printed to standard error and the method returns normally. The
			// output may then hold a start tag with no matching end tag.
			System.err.println("CT_GradientFill");
			System.err.println(e);
		}
	}
}
