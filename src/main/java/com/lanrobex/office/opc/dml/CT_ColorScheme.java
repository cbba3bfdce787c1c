/*
 * Holds a named color scheme and writes it as a DrawingML element in the main drawing namespace.
 * Children are kept in one list in append order. serialize opens the tag, writes the name
 * attribute, then has each child serialize itself under its own tag name, and closes the tag.
 * isValidateMember lets a caller test a candidate child; it accepts CT_Color,
 * CT_OfficeArtExtensionList and their subclasses.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ColorScheme extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Written as the name attribute, so it must be set before serialize is called.
	 */
	@Nonnull
	public String name;

	/**
	 * Children in append order, which is also the order in which they are written.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends without calling isValidateMember, so any check must be made by the caller first. A
	 * duplicate is kept and written twice.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		
	}

	/**
	 * isAssignableFrom lets subclasses of the listed types pass too. A null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		memberClass = member.getClass();
		if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		} else if (CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		// The element to write comes in as an argument rather than being this. An argument that is
		// not a CT_ColorScheme throws ClassCastException, which the catch below wraps.
		CT_ColorScheme elem = (CT_ColorScheme)element;

		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		// XmlSerializer accepts attributes only right after startTag, so name must be written
		// before any child. A null name throws here, and the catch below rethrows it.
		serializer.attribute("", "name", elem.name.toString());

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			// Each child supplies its own tag name, so this element does not choose the names of
			// its children.
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// Errors are printed and rethrown so the caller does not continue after a start tag
			// that may have no matching end tag.
			System.err.println("CT_ColorScheme");
			System.err.println(e);
			throw new IllegalStateException("CT_ColorScheme", e);
		}
		return;
	}
}
