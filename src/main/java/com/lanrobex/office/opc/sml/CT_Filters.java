/*
 * Holds value-filter criteria: two optional attributes with defaults, and children of the types
 * isValidateMember accepts, kept in append order. serialize writes the start tag in the main
 * namespace, then each attribute that is not null, then each child through its own serialize, then
 * the end tag. Exceptions are printed to standard error and swallowed, so the caller carries on.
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
 * AutoFilter criteria by value.
 */
@NotThreadSafe
public class CT_Filters extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Boolean blank = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public String calendarType = ITypeFormatter.StringFormatter.valueOf("none");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Filter, CT_DateGroupItem and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Filter.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_DateGroupItem.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// The argument, not this, supplies the values. A non-CT_Filters argument throws
			// ClassCastException, which the catch prints and swallows.
			CT_Filters elem = (CT_Filters) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.blank != null) {
				serializer.attribute("", "blank", elem.blank.toString());
			}
			if (elem.calendarType != null) {
				serializer.attribute("", "calendarType", elem.calendarType.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Filters");
			System.err.println(e);
		}
	}
}
