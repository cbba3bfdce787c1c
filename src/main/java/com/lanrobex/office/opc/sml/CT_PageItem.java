/*
 * Holds one required name attribute and writes it as a SpreadsheetML element. isValidateMember
 * returns false for every element, so no child type passes it. Even so, appendMember still stores
 * whatever it is given, and serialize writes those members after the name.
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
public class CT_PageItem
		extends
			OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String				name;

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
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_PageItem myelement = (CT_PageItem) element;
			xml.startTag(
					"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					_tagName);/* Attribute */
			xml.attribute("", "name", myelement.name.toString());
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
			System.err.println("CT_PageItem");
			System.err.println(e);
		}
	}
}
