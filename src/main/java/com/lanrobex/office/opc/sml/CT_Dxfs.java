/*
 * Holds an optional count and a list of child elements and writes them as one element, with start
 * and end tags in a null namespace. isValidateMember accepts only CT_Dxf and its subclasses, and
 * appendMember stores anything without checking.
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
public class CT_Dxfs extends OfficeElement
{
	private static final long serialVersionUID = -1L;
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
		if (CT_Dxf.class.isAssignableFrom(cls))
		{
			return true;
		}
		else 
			return false;
	}
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_Dxfs entry = (CT_Dxfs) e;
			// The namespace here is null, while CT_Dxf children open their own tags in the
			// SpreadsheetML namespace.
			serializer.startTag(
				null,	tagName);
			// Omitted when null; a count of 4 writes count="4".
			if (entry.count != null)
				serializer.attribute(
					"", "count", entry.count.toString());
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				null,	tagName);
		} catch (Exception ex) {
			System.err.println("CT_Dxfs");
			System.err.println(ex);
			// Unlike several sibling classes, the failure is rethrown wrapped in RuntimeException.
			throw new RuntimeException(ex);
		}
	}
}
