/*
 * Models a charset element whose val and characterSet attributes are both optional, and writes it
 * through an XmlPull XmlSerializer. serialize opens the tag under the given name, adds whichever
 * attributes are non-null, lets each appended child serialize itself, and closes the tag. With
 * nothing set, it writes an empty element.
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
 * Holds val and characterSet plus an ordered, unsynchronized child list.
 */
@NotThreadSafe
public class CT_Charset extends OfficeElement {

	private static final long serialVersionUID = -1;
	public @Nullable String val;
	public @Nullable String characterSet;
	/**
	 * Filled only by appendMember and read only through getMembers. The list keeps duplicates in
	 * the order they were added.
	 */
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);

	}

	/**
	 * Accepts no child type and always returns false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// A wrong type for me fails this cast, so the catch prints the class name and the
			// exception, and nothing is written for this element.
			CT_Charset elem = (CT_Charset) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// val and characterSet are each written only when set.
			if (elem.val != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			}
			if (elem.characterSet != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "characterSet", elem.characterSet.toString());
			}
			// Children keep their append order.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Charset");
			System.err.println(e);
		}
	}
}
