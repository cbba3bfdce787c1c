/*
 * Container for OLE items. It has no attributes, and serialize writes a start tag, then each
 * appended child in list order, then the end tag. With no children it writes an empty element.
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
public class CT_OleItems extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_OleItems()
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
	 * Returns true only when the member's runtime class is CT_OleItem or a subclass of it. For
	 * example, a CT_OleItem gives true and a CT_OleSize gives false, while null throws.
	 * appendMember does not call this check, so callers have to call it themselves.
	 */
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> cls = (Class<? extends OfficeElement>) member
				.getClass();
		{
			if (CT_OleItem.class.isAssignableFrom(cls))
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
			CT_OleItems elem = (CT_OleItems) element;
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
			// Exceptions are logged to stderr and not rethrown.
			System.err.println("CT_OleItems");
			System.err.println(e);
		}
	}
}
