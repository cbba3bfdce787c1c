/*
 * Holds an optional count and an ordered list of child elements, and writes them out as one
 * element in the SpreadsheetML main namespace. appendMember stores children in insertion order
 * without checking them. isValidateMember is a separate test that accepts CT_Missing, CT_Number,
 * CT_Error or CT_String, including their subclasses. serialize opens the tag, adds count only when
 * it is set, asks each child to serialize itself in turn, then closes the tag.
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
public class CT_PCDSDTCEntries
		extends
			OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nullable
	public Long					count;

	@Nonnull
	private List<OfficeElement>	members	= new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement element)
	{
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element)
	{
		Class<? extends OfficeElement> clz = element.getClass();
		if (CT_Missing.class.isAssignableFrom(clz))
		{
			return true;
		}
		if (CT_Number.class.isAssignableFrom(clz))
		{
			return true;
		}
		if (CT_Error.class.isAssignableFrom(clz))
		{
			return true;
		}
		if (CT_String.class.isAssignableFrom(clz))
		{
			return true;
		}
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_PCDSDTCEntries myelement = (CT_PCDSDTCEntries) element;
			xml.startTag(
					"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					_tagName);/* Attribute */
			if (myelement.count != null)
			{
				xml.attribute("", "count", myelement.count.toString());
			}
			/* Elements */
			Iterator<OfficeElement> iterator1 = myelement.getMembers();
			while (iterator1.hasNext())
			{
				OfficeElement subelement = iterator1.next();
				subelement.serialize(subelement, xml, subelement.getTagName());
			}
			xml.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", _tagName);
		}
		catch (Exception e)
		{
			// Any exception lands here, including a ClassCastException when element is not a
			// CT_PCDSDTCEntries. It is printed and swallowed, and the end tag is skipped if the
			// failure came before it.
			System.err.println("CT_PCDSDTCEntries");
			System.err.println(e);
		}
	}
}
