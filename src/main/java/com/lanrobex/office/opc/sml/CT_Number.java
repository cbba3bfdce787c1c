/*
 * Models an element with twelve nullable attribute fields and an ordered list of child elements,
 * and writes it through an XmlSerializer. appendMember adds a child without consulting
 * isValidateMember, so callers must check first. serialize emits the start tag in the
 * SpreadsheetML namespace, each non-null attribute in field order, each child through its own
 * serialize, then the end tag. A failure is printed to standard error and not rethrown, so the
 * caller sees no exception.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Numeric item of a PivotCache shared-items list.
 */
@NotThreadSafe
public class CT_Number extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Double v;
	@Nullable
	public Boolean u;
	@Nullable
	public Boolean f;
	@Nullable
	public String c;
	@Nullable
	public Long cp;
	@Nullable
	public Long in;
	@Nullable
	public String bc;
	@Nullable
	public String fc;
	@Nullable
	public Boolean i;
	@Nullable
	public Boolean un;
	@Nullable
	public Boolean st;
	@Nullable
	public Boolean b;
	/**
	 * Starts empty, so an element with no children is written with nothing between its start and
	 * end tags.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator runs over the live list, so appending during iteration makes the next call to
	 * next throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Tuples, CT_X and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Tuples.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_X.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_Number elem = (CT_Number) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.v != null) {
				// Double.toString is used, so a value of 1 is written as "1.0".
				serializer.attribute("", "v", elem.v.toString());
			}
			if (elem.u != null) {
				// Boolean.toString writes "true" or "false", so a false flag still appears rather
				// than being left out.
				serializer.attribute("", "u", elem.u.toString());
			}
			if (elem.f != null) {
				serializer.attribute("", "f", elem.f.toString());
			}
			if (elem.c != null) {
				serializer.attribute("", "c", elem.c.toString());
			}
			if (elem.cp != null) {
				serializer.attribute("", "cp", elem.cp.toString());
			}
			if (elem.in != null) {
				serializer.attribute("", "in", elem.in.toString());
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
			if (elem.un != null) {
				serializer.attribute("", "un", elem.un.toString());
			}
			if (elem.st != null) {
				serializer.attribute("", "st", elem.st.toString());
			}
			if (elem.b != null) {
				serializer.attribute("", "b", elem.b.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Swallowed after printing; if the failure came from a child, endTag is skipped and
			// the start tag stays open.
			System.err.println("CT_Number");
			System.err.println(e);
		}
	}
}
