/*
 * Models a break element with optional type and clear attributes and writes it through an XmlPull
 * XmlSerializer. Callers fill the public fields and add children with appendMember. serialize then
 * opens the tag, writes whichever attributes are set, has each child serialize itself under its
 * getTagName, and closes the tag.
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
 * Holds the type and clear attributes plus an ordered, unsynchronized child list.
 */
@NotThreadSafe
public class CT_Br extends OfficeElement {

	private static final long serialVersionUID = -1;
	public @Nullable String type;
	public @Nullable String clear;
	/**
	 * Starts empty and grows only through appendMember, which keeps duplicates and nulls as given.
	 * A null entry would throw at its serialize call, and the catch would end the loop.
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
			// If me is not a CT_Br, the ClassCastException lands in the catch before any tag is
			// written.
			CT_Br elem = (CT_Br) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// type and clear are optional and are written only when set.
			if (elem.type != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type", elem.type.toString());
			}
			if (elem.clear != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "clear", elem.clear.toString());
			}
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Br");
			System.err.println(e);
		}
	}
}
