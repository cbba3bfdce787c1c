/*
 * Groups children of type CT_PCDSCPage, or its subclasses, under one SpreadsheetML element with an
 * optional count attribute. Children keep the order in which appendMember receives them.
 * isValidateMember is a separate check that appendMember does not run. serialize casts element to
 * CT_Pages and writes the tag and its children; on any exception it prints the class name and the
 * exception without rethrowing.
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
public class CT_Pages
		extends
			OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Independent of members: a null count omits the attribute even when children exist.
	 */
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
		if (CT_PCDSCPage.class.isAssignableFrom(clz))
		{
			return true;
		}
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_Pages myelement = (CT_Pages) element;
			xml.startTag(
					"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					_tagName);/* Attribute */
			// count is written first if set, then each appended child in order.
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
			System.err.println("CT_Pages");
			System.err.println(e);
		}
	}
}
