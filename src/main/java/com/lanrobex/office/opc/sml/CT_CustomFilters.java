/*
 * Groups filter conditions under one SpreadsheetML element that carries a Boolean and attribute.
 * The constructor sets and from the string "false" through the Boolean formatter and creates an
 * empty child list. serialize writes the tag, then the and attribute, then each child in append
 * order. isValidateMember admits only CT_CustomFilter and its subclasses.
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
 * User defined generated XML element.
 *
 */
@NotThreadSafe
public class CT_CustomFilters extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * serialize writes this attribute unconditionally, so it appears in the output even when it
	 * still holds the constructor default.
	 */
	@Nullable
	public Boolean and;

	@Nonnull
	private List<OfficeElement> members;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	};

	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) member
				.getClass();

		// isAssignableFrom also lets any subclass of CT_CustomFilter pass.
		if (com.lanrobex.office.opc.sml.CT_CustomFilter.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		return false;
	};

	public CT_CustomFilters() {
		this.and = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.members = new LinkedList<OfficeElement>();
	};

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomFilters elem = (CT_CustomFilters) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			// Written right after startTag, because XmlSerializer takes attributes only before
			// child content.
			serializer.attribute("", "and", elem.and.toString());

			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator
					.hasNext();) {

				OfficeElement child = iterator.next();
				// Each child serializes itself with its own tag name, nested inside this element.
				child.serialize(child, serializer, child.getTagName());
			}

			serializer
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

		} catch (Exception e) {
			// The exception is printed with the class name and swallowed, so the caller gets no
			// sign of failure.
			System.err.println("CT_CustomFilters");
			System.err.println(e);
		}

	};

}
