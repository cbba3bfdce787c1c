/*
 * Models a spreadsheetml element with three numeric attributes, fld, hier and item, and no
 * accepted child types, and writes it to an XmlSerializer. The attributes are written in that
 * order, followed by any appended children; errors are printed to stderr and swallowed.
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
public class CT_Tuple extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public Long fld;

	@Nullable
	public Long hier;

	/**
	 * No initializer: a fresh instance has item null until it is assigned.
	 */
	@Nonnull
	public Long item;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement aMember)
	{
		members.add(aMember);
	}

	/**
	 * Returns false for every non-null member; a null one throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement aMember)
	{
		aMember.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		String NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

		try {
			CT_Tuple aObjectCasted = (CT_Tuple)element;

			s.startTag(NAMESPACE, tagName);

			// All three attributes are written without null checks, so fld, hier and item each
			// have to be set. A null one makes toString throw, and the catch prints the error and
			// returns without writing the end tag.
			s.attribute("", "fld", aObjectCasted.fld.toString());
			s.attribute("", "hier", aObjectCasted.hier.toString());
			s.attribute("", "item", aObjectCasted.item.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_Tuple");
			System.err.println(e);
		}
	}
}
