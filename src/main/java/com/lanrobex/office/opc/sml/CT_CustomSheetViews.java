/*
 * Collects custom sheet view elements under one SpreadsheetML element that has no attributes.
 * appendMember adds children in order to a LinkedList, and getMembers exposes them through an
 * iterator. serialize writes each child between this element's start and end tags in that order.
 * isValidateMember accepts only CT_CustomSheetView and its subclasses, and appendMember does not
 * call it.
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
 * User defined generated XML element.&nbsp;CT_CustomSheetViews An element
 * to hold the collection of &nbsp;custom sheet views.
 *
 */
@NotThreadSafe
public class CT_CustomSheetViews extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public Iterator<OfficeElement> getMembers() {
		// The iterator reads the live list, so changes made during iteration affect it or throw
		// ConcurrentModificationException.
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	};

	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) member
				.getClass();

		// isAssignableFrom lets subclasses of CT_CustomSheetView pass as well.
		if (com.lanrobex.office.opc.sml.CT_CustomSheetView.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		return false;
	};

	public CT_CustomSheetViews() {
		this.members = new LinkedList<OfficeElement>();
	};

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomSheetViews elem = (CT_CustomSheetViews) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			// An empty list produces only the start and end tags.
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
			// The exception is printed to standard error and not rethrown.
			System.err.println("CT_CustomSheetViews");
			System.err.println(e);
		}

	};

}
