/*
 * Collects custom property elements under one SpreadsheetML element that has no attributes.
 * Children are appended in order and kept in a LinkedList. serialize writes them back in that same
 * order between this element's start and end tags. isValidateMember accepts CT_CustomProperty and
 * its subclasses, but appendMember adds any element without checking.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * User defined generated XML element.&nbsp;CT_CustomProperties Custom
 * Properties Set
 *
 */
@NotThreadSafe
public class CT_CustomProperties extends OfficeElement {
	private static final long serialVersionUID = -1L;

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

		// A subclass of CT_CustomProperty also passes, because the check uses isAssignableFrom.
		if (com.lanrobex.office.opc.sml.CT_CustomProperty.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		return false;
	};

	public CT_CustomProperties() {
		this.members = new LinkedList<OfficeElement>();
	};

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomProperties elem = (CT_CustomProperties) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			// With no children, only an empty start and end tag pair is written.
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator
					.hasNext();) {

				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}

			serializer
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

		} catch (Exception e) {
			// Errors are printed to standard error and not rethrown; the method returns as if it
			// had finished.
			System.err.println("CT_CustomProperties");
			System.err.println(e);
		}

	};

}
