/*
 * Represents an OLE link with id and progId attributes and a list of children. isValidateMember
 * accepts only CT_OleItems containers as children. serialize writes id under the relationships
 * namespace and progId in the empty namespace, then writes the children in the order they were
 * appended. Neither attribute has a default or a null check, so both must be set.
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
public class CT_OleLink extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nonnull
	public String id;
	// Attribute
	@Nonnull
	public String progId;
	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_OleLink()
	{
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		members.add(member);
	}

	/**
	 * Matches the CT_OleItems container class and its subclasses, not a single CT_OleItem. Null
	 * throws. appendMember does not call it.
	 */
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> cls = (Class<? extends OfficeElement>) member
				.getClass();
		{
			if (CT_OleItems.class.isAssignableFrom(cls))
				return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagname)
	{
		try
		{
			CT_OleLink elem = (CT_OleLink) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());
			// Attribute
			serializer.attribute("", "progId", elem.progId.toString());
			// Element
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement e = iter.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					tagname);
		}
		catch (Exception e)
		{
			// A null id or progId throws after the start tag is written. The exception is printed
			// here and not passed on.
			System.err.println("CT_OleLink");
			System.err.println(e);
		}
	}
}
