/*
 * Models an OLAP properties element as public attribute fields plus a private child list, and
 * writes it out as SpreadsheetML through an XmlPull serializer. Callers set the fields, append
 * children, then call serialize, which reads the fields of its element argument rather than those
 * of this. Seven Boolean fields start from values the formatter parses from "true" or "false" and
 * are written with no null check. localConnection and rowDrillCount are written only when
 * non-null.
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

/**
 * Holds the OLAP flags and an optional drill count. serialize writes every set attribute, in field
 * order, and then the child elements in the order they were appended.
 */
@NotThreadSafe
public class CT_OlapPr extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Attribute
	@Nullable
	public Boolean local = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	// Attribute
	@Nullable
	public String localConnection;
	// Attribute
	@Nullable
	public Boolean localRefresh = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Attribute
	@Nullable
	public Boolean sendLocale = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	// Attribute
	@Nullable
	public Long rowDrillCount;
	// Attribute
	@Nullable
	public Boolean serverFill = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Attribute
	@Nullable
	public Boolean serverNumberFormat = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Attribute
	@Nullable
	public Boolean serverFont = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Attribute
	@Nullable
	public Boolean serverFontColor = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	// Element
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Each instance gets its own empty list, so children appended to one element do not appear in
	 * another.
	 */
	public CT_OlapPr()
	{
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	/**
	 * Adds to the end with no type check, because isValidateMember is not called here. Null is
	 * accepted too, and it then makes serialize throw when the loop reaches it.
	 */
	public void appendMember(OfficeElement member)
	{
		members.add(member);
	}

	/**
	 * getClass makes a null argument throw NullPointerException. Every non-null member gets false,
	 * so this check allows no child type.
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
			// The cast is on the element argument, not on this. Passing another OfficeElement
			// subtype throws ClassCastException, which the catch swallows before any tag is
			// written.
			CT_OlapPr elem = (CT_OlapPr) element;
			// The start tag uses the SpreadsheetML main namespace and the caller's tagname, and
			// the attributes below use the empty namespace. A null Boolean flag throws after this
			// tag is emitted, so the tag is left unclosed.
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagname);
			// Attribute
			serializer.attribute("", "local", elem.local.toString());
			// Attribute
			if (elem.localConnection != null)
				serializer.attribute("", "localConnection",
						elem.localConnection.toString());
			// Attribute
			serializer.attribute("", "localRefresh",
					elem.localRefresh.toString());
			// Attribute
			serializer.attribute("", "sendLocale", elem.sendLocale.toString());
			// Attribute
			if (elem.rowDrillCount != null)
				serializer.attribute("", "rowDrillCount",
						elem.rowDrillCount.toString());
			// Attribute
			serializer.attribute("", "serverFill", elem.serverFill.toString());
			// Attribute
			serializer.attribute("", "serverNumberFormat",
					elem.serverNumberFormat.toString());
			// Attribute
			serializer.attribute("", "serverFont", elem.serverFont.toString());
			// Attribute
			serializer.attribute("", "serverFontColor",
					elem.serverFontColor.toString());
			// Element
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement e = iter.next();
				// Each child writes itself under its own getTagName, so how deep the output nests
				// depends on the child objects.
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
					tagname);
		}
		catch (Exception e)
		{
			// The error is printed to stderr and not rethrown, so the caller cannot tell from the
			// call that the output stopped partway.
			System.err.println("CT_OlapPr");
			System.err.println(e);
		}
	}
}
