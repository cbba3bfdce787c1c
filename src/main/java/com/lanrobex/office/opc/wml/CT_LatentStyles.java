/*
 * Models a latent-style container with six optional defaults (four strings and two BigIntegers)
 * and child elements. isValidateMember accepts only CT_LsdException and its subclasses as
 * children. serialize writes the start tag, each non-null default as an attribute, every child in
 * append order through the child's own serialize, and then the end tag. Exceptions are printed to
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
 * Office Word Latent Style Information
 */
@NotThreadSafe
public class CT_LatentStyles extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Default Locked State
	 */
	@Nullable
	public String defLockedState;
	/**
	 * Default Priority
	 */
	@Nullable
	public BigInteger defUIPriority;
	/**
	 * Default Semi-hidden State
	 */
	@Nullable
	public String defSemiHidden;
	/**
	 * Default Unhide Used State
	 */
	@Nullable
	public String defUnhideWhenUsed;
	/**
	 * Default Primary Style
	 */
	@Nullable
	public String defQFormat;
	/**
	 * Number of Latent Styles
	 */
	@Nullable
	public BigInteger count;

	@Nonnull
	private List<OfficeElement> members;

	public CT_LatentStyles() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends without calling isValidateMember. The order of calls is the order in which children
	 * are written.
	 */
	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * Because it uses isAssignableFrom on the runtime class, subclasses of CT_LsdException also
	 * pass. A null element throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> classownLatentStyles = element
				.getClass();
		if (CT_LsdException.class.isAssignableFrom(classownLatentStyles)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			// Fields are read from members_data, not from this object. A different type throws
			// ClassCastException, which the catch prints.
			CT_LatentStyles member = (CT_LatentStyles) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			if (member.defLockedState != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"defLockedState", member.defLockedState.toString());

			// BigInteger.toString gives base-ten text. For example, a defUIPriority of 99 is
			// written as defUIPriority="99".
			if (member.defUIPriority != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"defUIPriority", member.defUIPriority.toString());

			if (member.defSemiHidden != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"defSemiHidden", member.defSemiHidden.toString());

			if (member.defUnhideWhenUsed != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"defUnhideWhenUsed",
							member.defUnhideWhenUsed.toString());

			if (member.defQFormat != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"defQFormat", member.defQFormat.toString());

			if (member.count != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"count", member.count.toString());

			// Children are written after all attributes because XmlSerializer accepts attributes
			// only before an element's content. The live iterator throws
			// ConcurrentModificationException if members changes during the loop.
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
			System.err.println("CT_LatentStyles");
			System.err.println(ex);
		}
	}
}
