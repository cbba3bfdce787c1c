/*
 * Collects CT_PageField children under one SpreadsheetML element with an optional count attribute.
 * isValidateMember accepts CT_PageField and its subclasses; appendMember appends in order without
 * that check. serialize opens the tag, writes count when set, delegates to each child in order,
 * and closes the tag.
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
public class CT_PageFields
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
		if (CT_PageField.class.isAssignableFrom(clz))
		{
			return true;
		}
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_PageFields myelement = (CT_PageFields) element;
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
				// Each child writes itself under the tag name it reports, so the _tagName given
				// here applies only to this element.
				subelement.serialize(subelement, xml, subelement.getTagName());
			}
			xml.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", _tagName);
		}
		catch (Exception e)
		{
			System.err.println("CT_PageFields");
			System.err.println(e);
		}
	}
}
