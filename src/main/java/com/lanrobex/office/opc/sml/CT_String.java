/*
 * Models an element with a String attribute v that is written unconditionally, many optional
 * attributes, and CT_Tuples and CT_X as accepted children. The constructor sets four of the flags,
 * and callers set v and any other attributes directly on the public fields. serialize writes the
 * start tag, the attributes, each child in append order, and then the end tag.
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

@NotThreadSafe
public class CT_String
		extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String v;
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

	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Only i, un, st and b get starting values (false). v and the other fields start null; v must
	 * be set before serialize, and the others are written only when set.
	 */
	public CT_String() {
		i = ITypeFormatter.BooleanFormatter.valueOf("false");
		un = ITypeFormatter.BooleanFormatter.valueOf("false");
		st = ITypeFormatter.BooleanFormatter.valueOf("false");
		b = ITypeFormatter.BooleanFormatter.valueOf("false");
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Tuples, CT_X or a subclass of either, and nothing else. A null member throws from
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_Tuples.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_X.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_String elem = (CT_String) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Attributes are emitted in this fixed order, from v through b. The optional u, f, c,
			// cp, in, bc and fc are skipped when unset; the others must be non-null.
			serializer.attribute("", "v", elem.v.toString());
			// Each optional attribute is checked on its own. For example, setting only cp to 3
			// adds cp="3" between v and i without writing u, f, c, in, bc or fc.
			if (elem.u != null)
				serializer.attribute("", "u", elem.u.toString());
			if (elem.f != null)
				serializer.attribute("", "f", elem.f.toString());
			if (elem.c != null)
				serializer.attribute("", "c", elem.c.toString());
			if (elem.cp != null)
				serializer.attribute("", "cp", elem.cp.toString());
			if (elem.in != null)
				serializer.attribute("", "in", elem.in.toString());
			if (elem.bc != null)
				serializer.attribute("", "bc", elem.bc.toString());
			if (elem.fc != null)
				serializer.attribute("", "fc", elem.fc.toString());
			// i, un, st and b are written unconditionally, so clearing any of them to null makes
			// serialize stop here and report the exception on standard error.
			serializer.attribute("", "i", elem.i.toString());
			serializer.attribute("", "un", elem.un.toString());
			serializer.attribute("", "st", elem.st.toString());
			serializer.attribute("", "b", elem.b.toString());

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				// Child tag names come from each child's getTagName, not from this element.
				OfficeElement child = iterator.next();
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println ("CT_String");
			System.err.println (e);
		}
	}

}
