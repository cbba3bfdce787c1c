/*
 * Models one SpreadsheetML filter condition as two optional string attributes, operator and val,
 * plus a list of child elements. serialize opens the tag, writes each attribute only when it is
 * set, writes the children in insertion order and closes the tag. Unlike its sibling classes, it
 * rethrows failures as a RuntimeException. isValidateMember rejects every element, so that check
 * accepts no child type.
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
public class CT_CustomFilter extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Stored as a free string; serialize writes whatever text it holds and does not compare it to
	 * a fixed list.
	 */
	@Nullable
	public String operator;

	@Nullable
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	};

	/**
	 * The class lookup still runs, so a null member throws NullPointerException, but every
	 * non-null member gets false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) member
				.getClass();

		return false;
	};

	/**
	 * operator defaults to "equal"; val gets no default. serialize leaves out either attribute
	 * while it is null.
	 */
	public CT_CustomFilter() {
		this.operator = com.lanrobex.office.opc.base.ITypeFormatter.StringFormatter
				.valueOf("equal");
		this.members = new LinkedList<OfficeElement>();
	};

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomFilter elem = (CT_CustomFilter) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			// Attributes must come right after startTag and before any child is written, as
			// XmlSerializer requires; moving the child loop above them would fail.
			if (elem.operator != null) {
				serializer.attribute("", "operator", elem.operator.toString());
			}
			if (elem.val != null) {
				serializer.attribute("", "val", elem.val.toString());
			}

			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator
					.hasNext();) {

				OfficeElement child = iterator.next();
				// Children go out in append order, and each one supplies its own tag name.
				child.serialize(child, serializer, child.getTagName());
			}

			serializer
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

		} catch (Exception e) {
			// Errors are printed here and rethrown to the caller.
			System.err.println("CT_CustomFilter");
			System.err.println(e);
			throw new RuntimeException(e);
		}

	};

}
