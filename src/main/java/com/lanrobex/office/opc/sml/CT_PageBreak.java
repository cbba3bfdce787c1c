/*
 * Models a list of break children with two counters and writes them as one SpreadsheetML element.
 * isValidateMember accepts CT_Break and its subclasses, while appendMember appends in insertion
 * order without that check. serialize writes count and manualBreakCount on every call, then each
 * child in order, then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PageBreak
		extends
			OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nullable
	public Long					count				= ITypeFormatter.LongFormatter
																.valueOf("0");
	@Nullable
	public Long					manualBreakCount	= ITypeFormatter.LongFormatter
																.valueOf("0");

	@Nonnull
	private List<OfficeElement>	members				= new LinkedList<OfficeElement>();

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
		if (CT_Break.class.isAssignableFrom(clz))
		{
			return true;
		}
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_PageBreak myelement = (CT_PageBreak) element;
			xml.startTag(
					"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					_tagName);/* Attribute */
			// These two have no null check. If either is set to null, toString throws, the catch
			// prints the class name and the exception, and the end tag is not written.
			xml.attribute("", "count", myelement.count.toString());
			xml.attribute("", "manualBreakCount", myelement.manualBreakCount.toString());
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
			System.err.println("CT_PageBreak");
			System.err.println(e);
		}
	}
}
