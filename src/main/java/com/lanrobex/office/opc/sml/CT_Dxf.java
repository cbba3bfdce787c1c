/*
 * Holds an ordered list of child elements and writes them as one SpreadsheetML element with no
 * attributes of its own. Children are added with appendMember, and each writes itself in insertion
 * order under its own tag name. isValidateMember lists the seven accepted types, but appendMember
 * does not call it.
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
public class CT_Dxf extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	/**
	 * Checks the runtime class against seven types with isAssignableFrom, so subclasses pass too:
	 * a CT_Fill subclass returns true, a CT_Dxfs returns false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		final Class<? extends OfficeElement> cls = e.getClass();
		if (CT_Font.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_NumFmt.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_Fill.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_CellAlignment.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_Border.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_CellProtection.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(cls))
		{
			return true;
		}
		else 
			return false;
	}
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_Dxf entry = (CT_Dxf) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			// Output order is append order; nothing here sorts or reorders children.
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			// Printed and swallowed, so the caller gets no exception.
			System.err.println("CT_Dxf");
			System.err.println(ex);
		}
	}
}
