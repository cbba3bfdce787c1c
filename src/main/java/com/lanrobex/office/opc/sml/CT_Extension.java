/*
 * Holds an optional uri and a child list and writes them as one SpreadsheetML element: the uri as
 * an attribute, then each child in insertion order. isValidateMember rejects every element, but
 * appendMember stores any element, and serialize writes it.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Extension extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Extension Unique Identifier
	 */
	@Nullable public java.lang.String uri;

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
			final CT_Extension entry = (CT_Extension) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			// The uri is written with no null check, so a null uri throws NullPointerException at
			// toString, and the catch block below handles it.
			serializer.attribute(
				"", "uri", entry.uri.toString());
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			// Printed and not rethrown, so serialize returns normally even when the uri was null.
			System.err.println("CT_Extension");
			System.err.println(ex);
		}
	}
}
