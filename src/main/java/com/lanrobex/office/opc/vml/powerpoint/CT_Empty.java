/*
 * Writes an element in the powerpoint VML namespace that carries no attributes, only whatever
 * children were appended, so an instance with no members yields an empty element.
 */
package com.lanrobex.office.opc.vml.powerpoint;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Empty marker element.
 */
@NotThreadSafe
public class CT_Empty extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child element. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// Casts the argument, not this, so a non-CT_Empty throws ClassCastException before
			// startTag and nothing is written.
			CT_Empty elem = (CT_Empty) me;
			serializer.startTag("urn:schemas-microsoft-com:office:powerpoint", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:office:powerpoint", name);
		} catch (Exception e) {
			// Unlike the office-namespace elements, failures here are only printed and not
			// rethrown, so the caller carries on even if the tag was left open.
			System.err.println("CT_Empty");
			System.err.println(e);
		}
	}
}
