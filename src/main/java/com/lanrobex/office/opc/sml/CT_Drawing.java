/*
 * Holds a relationship id and a child list and writes them as one element whose start and end tags
 * use a null namespace. isValidateMember returns false for every element, yet appendMember still
 * stores whatever it is given and serialize writes it.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Drawing extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Relationship id reference to drawing part.
	 */
	@Nonnull public java.lang.String id;

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	public boolean isValidateMember(OfficeElement e) {
		// A null argument throws NullPointerException here; any other element gets false.
		e.getClass();
		{
			return false;
		}
	}
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_Drawing entry = (CT_Drawing) e;
			serializer.startTag(
				null,	tagName);
			if (id != null) 
			{
				serializer.attribute(
					"", "r:id", entry.id.toString());
			}
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				null,	tagName);
		} catch (Exception ex) {
			// The exception is printed and not rethrown, so the caller continues as if writing
			// succeeded.
			System.err.println("CT_Drawing");
			System.err.println(ex);
		}
	}
}
