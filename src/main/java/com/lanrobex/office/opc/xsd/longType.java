/*
 * Holds an xsd:long element as an optional Long and a list of child elements. serialize writes the
 * start tag under the caller's name in the empty namespace, then the value through Long.toString
 * when set, then each member in append order under its own tag, then the end tag. Value -7 with
 * name "v" gives <v>-7</v>.
 */
package com.lanrobex.office.opc.xsd;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * xsd:long element: the value is the element text.
 */
@NotThreadSafe
public class longType extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * When null, no text is written, so only the tags and any members appear.
	 */
	@Nullable
	public Long value;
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
			longType elem = (longType) me;
			serializer.startTag("", name);
			if (elem.value != null) {
				serializer.text(elem.value.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("", name);
		} catch (Exception e) {
			// Prints the class name and then the exception; nothing is rethrown to the caller.
			System.err.println("longType");
			System.err.println(e);
		}
	}
}
