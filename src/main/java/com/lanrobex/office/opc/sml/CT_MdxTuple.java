/*
 * Models an MDX tuple entry as ten nullable attribute fields and a list of children, written as
 * one spreadsheetml element. serialize writes the non-null attributes in declaration order, c
 * through b, then writes each child through its own serialize under its own tag name.
 * isValidateMember reports whether a candidate is a CT_MetadataStringIndex, while appendMember
 * adds any element.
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
 * MDX tuple metadata.
 */
@NotThreadSafe
public class CT_MdxTuple extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Long c = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public String ct;
	@Nullable
	public Long si;
	@Nullable
	public Long fi;
	@Nullable
	public String bc;
	@Nullable
	public String fc;
	/**
	 * This field, along with u, st and b, starts from the formatter's parse of "false". While
	 * non-null, each is written as an attribute on every serialize, so a fresh tuple carries i, u,
	 * st and b along with c.
	 */
	@Nullable
	public Boolean i = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean u = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean st = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean b = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_MetadataStringIndex and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// Local c holds the member's class and hides the field c here.
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_MetadataStringIndex.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_MdxTuple elem = (CT_MdxTuple) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.c != null) {
				serializer.attribute("", "c", elem.c.toString());
			}
			if (elem.ct != null) {
				serializer.attribute("", "ct", elem.ct.toString());
			}
			if (elem.si != null) {
				serializer.attribute("", "si", elem.si.toString());
			}
			if (elem.fi != null) {
				serializer.attribute("", "fi", elem.fi.toString());
			}
			if (elem.bc != null) {
				serializer.attribute("", "bc", elem.bc.toString());
			}
			if (elem.fc != null) {
				serializer.attribute("", "fc", elem.fc.toString());
			}
			if (elem.i != null) {
				serializer.attribute("", "i", elem.i.toString());
			}
			if (elem.u != null) {
				serializer.attribute("", "u", elem.u.toString());
			}
			if (elem.st != null) {
				serializer.attribute("", "st", elem.st.toString());
			}
			if (elem.b != null) {
				serializer.attribute("", "b", elem.b.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				// The loop variable i hides the Boolean field i. Attributes are read through elem,
				// so elem.i above still means the field.
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Errors, including a ClassCastException from a me of the wrong class, are printed and
			// not rethrown, so serialize returns normally.
			System.err.println("CT_MdxTuple");
			System.err.println(e);
		}
	}
}
