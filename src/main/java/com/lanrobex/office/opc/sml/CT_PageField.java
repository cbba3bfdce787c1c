/*
 * Represents one field entry with a required fld index, optional item, hier, name and cap
 * attributes, and optional child elements. isValidateMember accepts CT_ExtensionList and its
 * subclasses. serialize writes fld first, then each optional attribute only when it is non-null,
 * then the children in the order they were appended.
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
public class CT_PageField
		extends
			OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nullable
	public Long					item;
	@Nullable
	public Integer				hier;
	/**
	 * Has no default and must be assigned before serialize runs, because fld.toString() is called
	 * without a check.
	 */
	@Nonnull
	public Integer				fld;
	@Nullable
	public String				name;
	@Nullable
	public String				cap;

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
		if (CT_ExtensionList.class.isAssignableFrom(clz))
		{
			return true;
		}
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_PageField myelement = (CT_PageField) element;
			xml.startTag(
					"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					_tagName);/* Attribute */
			// If fld is still null, the NullPointerException is caught below and printed, and
			// nothing after the start tag is written. Example: fld=3 and item=5 with the rest null
			// give fld="3" item="5".
			xml.attribute("", "fld", myelement.fld.toString());
			if (myelement.item != null)
				xml.attribute("", "item", myelement.item.toString());
			if (myelement.hier != null)
				xml.attribute("", "hier", myelement.hier.toString());
			if (myelement.name != null)
				xml.attribute("", "name", myelement.name.toString());
			if (myelement.cap != null)
				xml.attribute("", "cap", myelement.cap.toString());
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
			System.err.println("CT_PageField");
			System.err.println(e);
		}
	}
}
