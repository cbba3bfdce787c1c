/*
 * Holds an optional count and an ordered list of child elements, and writes them as one
 * SpreadsheetML element. isValidateMember accepts only CT_CacheField or its subclasses, and
 * serialize writes each stored child through that child's own serialize.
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
public class CT_CacheFields extends OfficeElement
{

	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count;

	/**
	 * Children are emitted in insertion order; appendMember stores any OfficeElement without
	 * calling isValidateMember.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return this.members.iterator();
	}

	public void appendMember(OfficeElement elem)
	{
		this.members.add(elem);
	}

	public boolean isValidateMember(OfficeElement elem)
	{
		Class<? extends OfficeElement> c = elem.getClass();

		// isAssignableFrom means subclasses of CT_CacheField pass too, and a null elem throws
		// NullPointerException at getClass.
		if (CT_CacheField.class.isAssignableFrom(c))
		{
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer s, String tagName)
	{

		try
		{
			CT_CacheFields elem = (CT_CacheFields) officeElement;
			s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			// count is not derived from the member list; it is written only when the caller
			// has set it.
			if (elem.count != null)
			{
				s.attribute("", "count", elem.count.toString());
			}

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				// Each child writes its own element under the tag its getTagName returns.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e)
		{
			// Exceptions, including a ClassCastException when the argument is not a
			// CT_CacheFields, are printed here and not rethrown.
			System.err.println("CT_CacheFields");
			System.err.println(e);
		}

	}
}
