/*
 * Holds two page-setup flags and writes them as attributes of one SpreadsheetML element.
 * isValidateMember rejects every element type. serialize turns the Boolean flags into "1" or "0"
 * text instead of calling toString, then writes any stored members and closes the tag.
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
public class CT_PageSetUpPr
		extends
			OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Defaults are parsed by the shared formatter from the strings "true" and "false". Setting a
	 * field to null drops its attribute.
	 */
	@Nullable
	public Boolean				autoPageBreaks	= ITypeFormatter.BooleanFormatter
																.valueOf("true");
	@Nullable
	public Boolean				fitToPage		= ITypeFormatter.BooleanFormatter
																.valueOf("false");

	@Nonnull
	private List<OfficeElement>	members			= new LinkedList<OfficeElement>();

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
			CT_PageSetUpPr myelement = (CT_PageSetUpPr) element;
			xml.startTag(
					"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					_tagName);/* Attribute */
			// autoPageBreaks is written as "1" or "0" unless null. fitToPage is written as "1"
			// only when true; false and null leave it out, so with the defaults only
			// autoPageBreaks="1" appears.
			if (autoPageBreaks != null)
			{
				// The flags are read from this instance, not from myelement. When serialize is
				// called with the receiver as element, as the member loops do, these are the same
				// object.
				xml.attribute("", "autoPageBreaks", autoPageBreaks ? "1" : "0");
			}
			if (fitToPage != null && fitToPage)
			{
				xml.attribute("", "fitToPage", "1");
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
			System.err.println("CT_PageSetUpPr");
			System.err.println(e);
		}
	}
}
