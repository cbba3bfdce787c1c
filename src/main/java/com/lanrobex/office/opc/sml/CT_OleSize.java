/*
 * Represents an OLE size element whose only attribute is ref. ref has no default and is written
 * with no null check, so it must be set before serialize. isValidateMember accepts no child type,
 * yet appendMember still adds whatever it is given.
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
public class CT_OleSize extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nonnull
	public String ref;
	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_OleSize()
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
	 * Null throws, and every other member is rejected.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagname)
	{
		try
		{
			CT_OleSize elem = (CT_OleSize) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			serializer.attribute("", "ref", elem.ref.toString());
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
			// A null ref or a wrong element type lands here. It is printed to stderr and
			// swallowed, leaving the output partly written.
			System.err.println("CT_OleSize");
			System.err.println(e);
		}
	}
}
