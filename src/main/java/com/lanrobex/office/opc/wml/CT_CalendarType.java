/*
 * Models an element with a single val attribute and an ordered list of children. It writes them
 * through an XmlPull serializer as a start tag in the main namespace, the val attribute, each
 * child in insertion order, then the end tag.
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

@NotThreadSafe
public class CT_CalendarType extends OfficeElement {

	private static final long serialVersionUID = -1;
	/**
	 * serialize writes this field without a null check, so it must be set before serializing; a
	 * null makes toString throw, and the catch below reports it.
	 */
	public @Nullable String val;
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds at the end without calling isValidateMember; null must not be added, since serialize
	 * calls a method on each member.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);

	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_CalendarType elem = (CT_CalendarType) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			// The children follow the attribute, because XmlPull allows attributes only right
			// after startTag.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_CalendarType");
			System.err.println(e);
		}
	}
}
