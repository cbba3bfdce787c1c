/*
 * Models legacy numbering settings as three optional strings plus ordered children, written as one
 * WordprocessingML tag. serialize adds legacy, legacySpace and legacyIndent as attributes only
 * when they are non-null, lets each child serialize itself in append order, and then closes the
 * tag. Exceptions are printed to standard error and not rethrown.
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
 * Legacy Numbering Level Properties
 */
@NotThreadSafe
public class CT_LvlLegacy extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Use Legacy Numbering
	 */
	@Nullable
	public String legacy;
	/**
	 * Legacy Space
	 */
	@Nullable
	public String legacySpace;
	/**
	 * Legacy Indent
	 */
	@Nullable
	public String legacyIndent;

	@Nonnull
	private List<OfficeElement> members;

	public CT_LvlLegacy() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * Accepts no child kinds. getClass makes a null argument throw NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			// The cast requires a CT_LvlLegacy argument. Its fields, not this object's, are
			// written.
			CT_LvlLegacy member = (CT_LvlLegacy) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// Because null attributes are left out, an object with all three unset writes only the
			// start and end tags plus any children. The strings are written as stored.
			if (member.legacy != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"legacy", member.legacy.toString());

			if (member.legacySpace != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"legacySpace", member.legacySpace.toString());

			if (member.legacyIndent != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"legacyIndent", member.legacyIndent.toString());

			// Children come after the attributes because XmlSerializer rejects attributes once
			// content has begun.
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
			System.err.println("CT_LvlLegacy");
			System.err.println(ex);
		}
	}
}
