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
 * Items of a grouped PivotCache field.
 */
@NotThreadSafe
public class CT_GroupItems extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Long count;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Missing, CT_Number, CT_Boolean, CT_Error, CT_String, CT_DateTime and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Missing.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Number.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Boolean.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Error.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_DateTime.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_GroupItems elem = (CT_GroupItems) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.count != null) {
				serializer.attribute("", "count", elem.count.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_GroupItems");
			System.err.println(e);
		}
	}
}
