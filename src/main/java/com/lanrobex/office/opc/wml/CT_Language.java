/*
 * Models an element with three optional language strings (val, eastAsia, bidi) and ordered child
 * elements, and writes it in the WordprocessingML main namespace. serialize writes each non-null
 * string as an attribute, has each child serialize itself in the order it was appended, and then
 * closes the tag. Exceptions are printed to standard error and not rethrown, so the method returns
 * normally after a failure.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Office Word Languages
 */
@NotThreadSafe
public class CT_Language extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Language Value
	 */
	@Nullable
	public String val;
	/**
	 * East Asian Language Value
	 */
	@Nullable
	public String eastAsia;
	/**
	 * Bidirectional Language Value
	 */
	@Nullable
	public String bidi;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Language() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Language member = (CT_Language) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// A null field is left out, so an object with nothing set writes a bare tag.
			// Attributes must come before the children because XmlSerializer rejects attribute
			// calls once child content has started.
			if (member.val != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"val", member.val.toString());

			if (member.eastAsia != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"eastAsia", member.eastAsia.toString());

			if (member.bidi != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"bidi", member.bidi.toString());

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
			System.err.println("CT_Language");
			System.err.println(ex);
		}
	}
}
