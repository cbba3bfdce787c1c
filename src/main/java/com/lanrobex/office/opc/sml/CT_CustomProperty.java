/*
 * Represents one custom property as a SpreadsheetML element with a name attribute and an id
 * attribute in the relationships namespace. The constructor only creates the empty child list.
 * Both name and id must therefore be assigned before serialize, which calls toString on each.
 * isValidateMember returns false for every non-null element.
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
 * User defined generated XML element.
 *
 */
@NotThreadSafe
public class CT_CustomProperty extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	public String name;

	@Nonnull
	public String id;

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

		// Only the class lookup runs before this point, so any non-null member is rejected.
		return false;
	};

	public CT_CustomProperty() {
		this.members = new LinkedList<OfficeElement>();
	};

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomProperty elem = (CT_CustomProperty) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			serializer.attribute("", "name", elem.name.toString());
			// id is qualified with the relationships namespace URI, while name uses the empty
			// namespace, so the two attributes are qualified differently in the output.
			serializer
					.attribute(
							"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
							"id", elem.id.toString());

			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator
					.hasNext();) {

				OfficeElement child = iterator.next();
				// Children are written after both attributes, in append order.
				child.serialize(child, serializer, child.getTagName());
			}

			serializer
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

		} catch (Exception e) {
			// Exceptions, including a missing name or id, are printed here and not passed to the
			// caller.
			System.err.println("CT_CustomProperty");
			System.err.println(e);
		}

	};

}
