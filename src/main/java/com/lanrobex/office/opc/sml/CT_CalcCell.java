/*
 * Holds one calculation cell's attributes and writes them as a single SpreadsheetML element. r and
 * ref are written only when non-null, while i, s, l, t and a are written on every call from their
 * current values. isValidateMember accepts no element, yet appendMember still stores whatever it
 * is given, and serialize writes those children.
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
public class CT_CalcCell extends OfficeElement
{

	private static final long serialVersionUID = -1L;

	@Nullable
	public String r;

	@Nullable
	public String ref;

	/**
	 * i, s, l, t and a start from defaults parsed through ITypeFormatter; serialize calls toString
	 * on them with no null check, so assigning null to any of them makes serialize throw and
	 * print.
	 */
	@Nullable
	public Integer i = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nullable
	public Boolean s = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean l = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean t = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean a = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return this.members.iterator();
	}

	public void appendMember(OfficeElement elem)
	{
		this.members.add(elem);
	}

	/**
	 * The getClass call only matters for a null elem, where it throws NullPointerException; every
	 * non-null element is rejected.
	 */
	public boolean isValidateMember(OfficeElement elem)
	{
		elem.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer s, String tagName)
	{

		try
		{
			CT_CalcCell elem = (CT_CalcCell) officeElement;
			s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			if (elem.r != null)
				s.attribute("", "r", elem.r.toString());
			if (elem.ref != null)
				s.attribute("", "ref", elem.ref.toString());
			// toString is used directly, so an Integer i holding 0 is written as i="0" and a
			// Boolean s holding false as s="false".
			s.attribute("", "i", elem.i.toString());
			s.attribute("", "s", elem.s.toString());
			s.attribute("", "l", elem.l.toString());
			s.attribute("", "t", elem.t.toString());
			s.attribute("", "a", elem.a.toString());

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e)
		{
			// Exceptions are printed with the class name and not rethrown, so the caller gets no
			// failure signal.
			System.err.println("CT_CalcCell");
			System.err.println(e);
		}

	}
}
