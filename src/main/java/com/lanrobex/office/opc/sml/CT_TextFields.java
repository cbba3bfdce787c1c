/*
 * Models a spreadsheetml element with a count attribute and an ordered list of CT_TextField
 * children, and writes it to an XmlSerializer. count is initialized through ITypeFormatter rather
 * than derived from the list. Appending members leaves it unchanged, so the written count and the
 * number of children written can differ.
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
public class CT_TextFields extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count = ITypeFormatter.LongFormatter.valueOf("1");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	/**
	 * Adds without calling isValidateMember and without touching count, so after adding fields
	 * count still holds whatever was last assigned to it.
	 */
	public void appendMember(OfficeElement aMember)
	{
		members.add(aMember);
	}

	public boolean isValidateMember(OfficeElement aMember)
	{
		Class<?> aClazz = aMember.getClass();
		if (CT_TextField.class.isAssignableFrom(aClazz)) return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		String NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

		try {
			CT_TextFields aObjectCasted = (CT_TextFields)element;

			s.startTag(NAMESPACE, tagName);

			// count is written unconditionally. Setting it to null makes toString throw, and the
			// exception is printed and swallowed before the end tag.
			s.attribute("", "count", aObjectCasted.count.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_TextFields");
			System.err.println(e);
		}
	}
}
