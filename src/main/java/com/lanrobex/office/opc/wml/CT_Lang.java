/*
 * Holds one required val string and an ordered list of child elements, and writes them as a single
 * element in the WordprocessingML main namespace. serialize opens the tag, writes val as an
 * attribute, lets each child write itself in insertion order, and then closes the tag. Any failure
 * is printed to standard error and rethrown as IllegalStateException.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Office Word Languages
 */
@NotThreadSafe
public class CT_Lang extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Language Value
	 */
	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Lang() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * A null element throws NullPointerException at getClass. Every non-null element gets false.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			// Fields are read from members_data, not from this object. Any other type throws
			// ClassCastException, which the catch wraps.
			CT_Lang member = (CT_Lang) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"val", member.val.toString());

			Iterator<OfficeElement> iterattr = member.getMembers();
			while (iterattr.hasNext()) {
				OfficeElement member_attr = iterattr.next();
				member_attr.serialize(member_attr, serializer,
						member_attr.getTagName());
			}
			serializer
					.endTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
		} catch (Exception ex) {
			System.err.println("CT_Lang");
			System.err.println(ex);
			throw new IllegalStateException("CT_Lang", ex);
		}
	}
}
