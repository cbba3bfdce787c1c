/*
 * Models a spreadsheetml element with a count attribute and an ordered list of child elements, and
 * writes it to an XmlSerializer. serialize opens the tag and writes count. It then lets each child
 * write itself, in insertion order and under its own tag name, before closing the tag.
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
public class CT_Tables extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count;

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
	 * Accepts CT_TableMissing, CT_XStringElement and CT_Index or any subclass of them; every other
	 * type returns false.
	 */
	public boolean isValidateMember(OfficeElement aMember)
	{
		Class<?> aClazz = aMember.getClass();
		if (CT_TableMissing.class.isAssignableFrom(aClazz)) return true;
		if (CT_XStringElement.class.isAssignableFrom(aClazz)) return true;
		if (CT_Index.class.isAssignableFrom(aClazz)) return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		String NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

		try {
			CT_Tables aObjectCasted = (CT_Tables)element;

			s.startTag(NAMESPACE, tagName);

			// count is written without a null check, so it has to be set. Otherwise toString
			// throws, the catch below prints the error, and the end tag is never written.
			s.attribute("", "count", aObjectCasted.count.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_Tables");
			System.err.println(e);
		}
	}
}
