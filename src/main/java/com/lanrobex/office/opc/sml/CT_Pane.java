/*
 * Describes a pane by two split offsets, an optional topLeftCell, an activePane and a state, and
 * writes them as attributes of one SpreadsheetML element. isValidateMember rejects every element
 * type. serialize writes xSplit, ySplit, activePane and state unconditionally, so those four must
 * stay non-null. A failure is printed and swallowed, and the element is left unclosed.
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
public class CT_Pane
		extends
			OfficeElement
{
	private static final long	serialVersionUID	= -1L;
	@Nullable
	public Double				xSplit				= ITypeFormatter.DoubleFormatter
															.valueOf("0");
	@Nullable
	public Double				ySplit				= ITypeFormatter.DoubleFormatter
															.valueOf("0");
	@Nullable
	public String				topLeftCell;
	@Nullable
	public String				activePane			= ITypeFormatter.StringFormatter
															.valueOf("topLeft");
	@Nullable
	public String				state				= ITypeFormatter.StringFormatter
															.valueOf("split");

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
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_Pane myelement = (CT_Pane) element;
			xml.startTag(
					"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					_tagName);/* Attribute */
			// The attributes are written in this order; topLeftCell is omitted when unset. The split values
			// go through Double.toString, so the default 0 is written as "0.0".
			xml.attribute("", "xSplit", myelement.xSplit.toString());
			xml.attribute("", "ySplit", myelement.ySplit.toString());
			if (myelement.topLeftCell != null)
				xml.attribute("", "topLeftCell", myelement.topLeftCell.toString());
			// activePane and state have no null check. Setting either to null makes toString
			// throw, the catch prints the class name and the exception, and the end tag is never
			// written.
			xml.attribute("", "activePane", myelement.activePane.toString());
			xml.attribute("", "state", myelement.state.toString());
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
			System.err.println("CT_Pane");
			System.err.println(e);
		}
	}
}
