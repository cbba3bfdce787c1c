/*
 * Models a per-style override: a required name string, five optional settings (four strings and a
 * BigInteger priority), and ordered children. serialize writes name first, then each non-null
 * setting as an attribute, then each child's own serialization, all inside one WordprocessingML
 * tag. CT_LatentStyles.isValidateMember accepts this type as a child. Exceptions are printed to
 * standard error and swallowed.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Override Latent Style Properties Based On Style Name
 */
@NotThreadSafe
public class CT_LsdException extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Style Name
	 */
	@Nonnull
	public String name;
	/**
	 * Lock Style
	 */
	@Nullable
	public String locked;
	/**
	 * Override Style Priority
	 */
	@Nullable
	public BigInteger uiPriority;
	/**
	 * Override Semi-Hidden State
	 */
	@Nullable
	public String semiHidden;
	/**
	 * Override Unhide When Used State
	 */
	@Nullable
	public String unhideWhenUsed;
	/**
	 * Override Primary Style
	 */
	@Nullable
	public String qFormat;

	@Nonnull
	private List<OfficeElement> members;

	public CT_LsdException() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * Accepts no child kinds. A null argument throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			// Reads the fields of members_data, not those of this object.
			CT_LsdException member = (CT_LsdException) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// name is written with no null check. If it was never set, the NullPointerException is
			// caught and printed, and neither the remaining attributes nor the end tag are
			// written.
			serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"name", member.name.toString());

			if (member.locked != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"locked", member.locked.toString());

			// uiPriority is written in base ten, so a value of 9 becomes uiPriority="9".
			if (member.uiPriority != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"uiPriority", member.uiPriority.toString());

			if (member.semiHidden != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"semiHidden", member.semiHidden.toString());

			if (member.unhideWhenUsed != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"unhideWhenUsed", member.unhideWhenUsed.toString());

			if (member.qFormat != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"qFormat", member.qFormat.toString());

			// All attributes must be written before this loop, because XmlSerializer rejects
			// attributes after child content starts.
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
			System.err.println("CT_LsdException");
			System.err.println(ex);
		}
	}
}
