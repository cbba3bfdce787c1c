/*
 * Holds an optional count and a list of child elements and writes them as one SpreadsheetML
 * element: the count as an attribute, then each child in insertion order under its own tag name.
 * isValidateMember accepts CT_Index and its subclasses only, and appendMember stores anything
 * without consulting it.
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
public class CT_DiscretePr extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * number of reused discrete items
	 */
	@Nullable public java.lang.Long count;

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	public boolean isValidateMember(OfficeElement e) {
		final Class<? extends OfficeElement> cls = e.getClass();
		if (CT_Index.class.isAssignableFrom(cls))
		{
			return true;
		}
		else 
			return false;
	}
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_DiscretePr entry = (CT_DiscretePr) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			// Written only when set, for example 12 gives count="12", and before the loop, since
			// attributes cannot follow child content.
			if (entry.count != null)
				serializer.attribute(
					"", "count", entry.count.toString());
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			// Printed to standard error and swallowed; serialize returns normally after a failure.
			System.err.println("CT_DiscretePr");
			System.err.println(ex);
		}
	}
}
