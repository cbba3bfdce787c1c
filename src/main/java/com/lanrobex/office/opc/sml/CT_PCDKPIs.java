/*
 * Container for KPI elements with an optional count attribute. count is written only when
 * non-null, and it is not derived from the list. For example, with three children appended and
 * count left null, no count appears. Setting count to 5 writes 5, whatever the number of children.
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
public class CT_PCDKPIs extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nullable
	public Long count;
	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_PCDKPIs()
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
	 * Returns true for CT_PCDKPI and its subclasses. Null throws. appendMember does not call it.
	 */
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> cls = (Class<? extends OfficeElement>) member
				.getClass();
		{
			if (CT_PCDKPI.class.isAssignableFrom(cls))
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
			CT_PCDKPIs elem = (CT_PCDKPIs) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			if (elem.count != null)
				serializer.attribute("", "count", elem.count.toString());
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
			// Errors are printed to stderr and swallowed, so the caller gets no exception.
			System.err.println("CT_PCDKPIs");
			System.err.println(e);
		}
	}
}
