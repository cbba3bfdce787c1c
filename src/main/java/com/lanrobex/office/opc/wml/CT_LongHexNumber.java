/*
 * Models an element with one required val string and ordered children, written as a single
 * WordprocessingML tag in which val is always present. val is written exactly as stored, with no
 * numeric parsing or formatting. Failures are printed to standard error and swallowed.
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
 * Office Word Long Hexadecimal Number
 */
@NotThreadSafe
public class CT_LongHexNumber extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Value
	 */
	@Nonnull
	public String val;

	/**
	 * Holds children in insertion order and is assigned once in the constructor. getMembers
	 * returns a live iterator over it.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_LongHexNumber() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * Accepts no child kinds, and a null argument throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_LongHexNumber member = (CT_LongHexNumber) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// A null val throws NullPointerException here. The catch prints it, and the end tag is
			// not written.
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
			System.err.println("CT_LongHexNumber");
			System.err.println(ex);
		}
	}
}
