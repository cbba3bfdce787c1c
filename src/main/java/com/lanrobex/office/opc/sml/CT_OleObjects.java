/*
 * Container for OLE objects with no attributes. serialize writes the start tag, each appended
 * child in list order under the child's own tag name, and the end tag. Failures are logged and
 * rethrown rather than swallowed.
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
public class CT_OleObjects extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_OleObjects()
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
	 * Returns true for CT_OleObject and its subclasses and false for other types. Null throws
	 * NullPointerException. appendMember does not call this check.
	 */
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> cls = (Class<? extends OfficeElement>) member
				.getClass();
		{
			if (CT_OleObject.class.isAssignableFrom(cls))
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
			CT_OleObjects elem = (CT_OleObjects) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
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
			// Wrapping the exception in a RuntimeException passes a failed child write up to the
			// caller, and any partial output stays in the serializer.
			System.err.println("CT_OleObjects");
			System.err.println(e);
			throw new RuntimeException("CT_OleObjects", e);
		}
	}
}
