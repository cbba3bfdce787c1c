/*
 * Models an element with one string attribute, val, and no accepted child types, and writes it to
 * an XmlSerializer without a namespace. serialize writes val, then any appended children, then
 * closes the tag. A failure is printed to stderr and swallowed.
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
public class CT_UnderlineProperty extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("single");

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

	public boolean isValidateMember(OfficeElement aMember)
	{
		aMember.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		// A null namespace makes the serializer emit the bare tag name with no prefix, in contrast
		// to the spreadsheetml elements alongside it.
		String NAMESPACE = null;

		try {
			CT_UnderlineProperty aObjectCasted = (CT_UnderlineProperty)element;

			s.startTag(NAMESPACE, tagName);

			// val is written unconditionally, so a caller who clears it to null gets a printed
			// NullPointerException and no end tag.
			s.attribute("", "val", aObjectCasted.val.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_UnderlineProperty");
			System.err.println(e);
		}
	}
}
