/*
 * Holds an optional count and a list of child elements and writes them as one SpreadsheetML
 * element, with the count as an attribute and the children as nested elements in insertion order.
 * isValidateMember accepts only CT_PivotDimension and its subclasses, but appendMember does not
 * call it.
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
public class CT_Dimensions extends OfficeElement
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
		if (CT_PivotDimension.class.isAssignableFrom(cls))
		{
			return true;
		}
		else 
			return false;
	}
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_Dimensions entry = (CT_Dimensions) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			// A null count leaves the attribute out; a count of 3 writes count="3". It has to come
			// before the children, because XmlSerializer takes attributes only right after
			// startTag.
			if (entry.count != null) {
				serializer.attribute(
					"", "count", entry.count.toString());
			}
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			// The exception is printed and not rethrown, so the caller gets no signal that writing
			// stopped.
			System.err.println("CT_Dimensions");
			System.err.println(ex);
		}
	}
}
