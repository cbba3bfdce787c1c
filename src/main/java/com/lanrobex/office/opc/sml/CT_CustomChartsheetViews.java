/*
 * Keeps an ordered list of child elements and writes them as one SpreadsheetML element that has no
 * attributes. Callers add children with appendMember and read them back through getMembers. On
 * serialize, each child writes itself between the start and end tags under its own tag name.
 * isValidateMember accepts only CT_CustomChartsheetView or its subclasses, and appendMember adds
 * any element without calling it.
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
 * User defined generated XML element.&nbsp;CT_CustomChartsheetViews An element
 * to hold the collection of &nbsp;custom worksheet views associated with this
 * chartsheet when serializing user defined views for this chartsheet.
 *
 */
@NotThreadSafe
public class CT_CustomChartsheetViews extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * The LinkedList keeps insertion order, and serialize writes the children in that order.
	 */
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * The iterator walks the live list, so appending while iterating throws
	 * ConcurrentModificationException on the next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	};

	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here at getClass, before any check runs.
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) member
				.getClass();

		if (com.lanrobex.office.opc.sml.CT_CustomChartsheetView.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		return false;
	};

	public CT_CustomChartsheetViews() {
		this.members = new LinkedList<OfficeElement>();
	};

	/**
	 * Writes the element passed in, not this one; an argument of another type fails the cast below
	 * and lands in the catch block.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomChartsheetViews elem = (CT_CustomChartsheetViews) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator
					.hasNext();) {

				OfficeElement child = iterator.next();
				// Each child picks its own tag name, so this element never names its children.
				child.serialize(child, serializer, child.getTagName());
			}

			serializer
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

		} catch (Exception e) {
			// Any exception is printed to standard error after the class name, and the method then
			// returns normally without rethrowing.
			System.err.println("CT_CustomChartsheetViews");
			System.err.println(e);
		}

	};

}
