/*
 * Represents outline settings as four Boolean attributes and a child list. Three flags start from
 * the formatter's value for "true" and one from its value for "false". serialize writes all four
 * in field order with no null check, then the children in append order. So setting a flag to null
 * does not drop that attribute: it stops output after the start tag.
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
public class CT_OutlinePr extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nullable
	public Boolean applyStyles = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	// Attribute
	@Nullable
	public Boolean summaryBelow = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Attribute
	@Nullable
	public Boolean summaryRight = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Attribute
	@Nullable
	public Boolean showOutlineSymbols = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_OutlinePr()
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
	 * Throws on null. Every non-null member gets false, so no child type passes this check.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagname)
	{
		try
		{
			// The fields are read from the element argument. Passing another subtype throws
			// ClassCastException before anything is written.
			CT_OutlinePr elem = (CT_OutlinePr) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			serializer.attribute("", "applyStyles",
					elem.applyStyles.toString());
			// Attribute
			serializer.attribute("", "summaryBelow",
					elem.summaryBelow.toString());
			// Attribute
			serializer.attribute("", "summaryRight",
					elem.summaryRight.toString());
			// Attribute
			serializer.attribute("", "showOutlineSymbols",
					elem.showOutlineSymbols.toString());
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
			// The exception is only printed, so the caller's serializer may hold an unclosed start
			// tag.
			System.err.println("CT_OutlinePr");
			System.err.println(e);
		}
	}
}
