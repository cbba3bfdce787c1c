/*
 * Represents one named OLE item with three Boolean flags and a child list, and writes it as a
 * SpreadsheetML element. name has no default and must be set before serialize. name and all three
 * flags are written without null checks, so a null among them stops output right after the start
 * tag. The flags start from the formatter's value for "false".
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
public class CT_OleItem extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nonnull
	public String name;
	// Attribute
	@Nullable
	public Boolean icon = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	// Attribute
	@Nullable
	public Boolean advise = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	// Attribute
	@Nullable
	public Boolean preferPic = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	// Element
	@Nonnull
	private List<OfficeElement> members;

	public CT_OleItem()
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
	 * Throws on null and returns false for every other member. appendMember does not call it.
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
			// Values come from the element argument. A mismatched type throws ClassCastException,
			// which the catch below handles.
			CT_OleItem elem = (CT_OleItem) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			serializer.attribute("", "name", elem.name.toString());
			// Attribute
			serializer.attribute("", "icon", elem.icon.toString());
			// Attribute
			serializer.attribute("", "advise", elem.advise.toString());
			// Attribute
			serializer.attribute("", "preferPic", elem.preferPic.toString());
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
			// Failures, including a null name or flag, are printed to stderr and swallowed.
			System.err.println("CT_OleItem");
			System.err.println(e);
		}
	}
}
