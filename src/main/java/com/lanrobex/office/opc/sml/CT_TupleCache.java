/*
 * Models a spreadsheetml container element with no attributes whose content is an ordered list of
 * child elements, and writes it to an XmlSerializer. serialize opens the tag, lets each child
 * write itself under its own tag name in insertion order, and closes the tag. Errors are printed
 * to stderr, not rethrown.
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
public class CT_TupleCache extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	/**
	 * Children are written in exactly the order they are appended, so a caller needing a
	 * particular child sequence must append in that sequence.
	 */
	public void appendMember(OfficeElement aMember)
	{
		members.add(aMember);
	}

	/**
	 * Accepts five child types and their subclasses. It checks only the type, not how many of each
	 * are appended or in what order.
	 */
	public boolean isValidateMember(OfficeElement aMember)
	{
		Class<?> aClazz = aMember.getClass();
		if (CT_PCDSDTCEntries.class.isAssignableFrom(aClazz)) return true;
		if (CT_Sets.class.isAssignableFrom(aClazz)) return true;
		if (CT_QueryCache.class.isAssignableFrom(aClazz)) return true;
		if (CT_ServerFormats.class.isAssignableFrom(aClazz)) return true;
		if (CT_ExtensionList.class.isAssignableFrom(aClazz)) return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		String NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

		try {
			CT_TupleCache aObjectCasted = (CT_TupleCache)element;

			s.startTag(NAMESPACE, tagName);

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_TupleCache");
			System.err.println(e);
		}
	}
}
