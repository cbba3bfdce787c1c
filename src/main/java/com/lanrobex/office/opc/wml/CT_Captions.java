/*
 * Models a container element with no attributes, whose children are written in insertion order
 * between a start tag and an end tag in the main namespace. isValidateMember reports which child
 * types it accepts.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Captions extends OfficeElement {

	private static final long serialVersionUID = -1;
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Does not call isValidateMember, so a caller that wants the type check must make it first.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);

	}

	/**
	 * Returns true for CT_Caption, CT_AutoCaptions or any subclass of either, via
	 * isAssignableFrom, and false otherwise; member must be non-null because getClass is called on
	 * it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clz = member.getClass();
		if (CT_Caption.class.isAssignableFrom(clz)) {
			return true;
		} else if (CT_AutoCaptions.class.isAssignableFrom(clz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_Captions elem = (CT_Captions) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// With no members this writes an empty element.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Captions");
			System.err.println(e);
		}
	}
}
