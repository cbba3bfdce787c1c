/*
 * Models a spreadsheetml element with a type string and a position number, accepts no child types,
 * and writes it to an XmlSerializer. serialize opens the tag and writes both attributes. It then
 * serializes any children that were appended anyway, in insertion order, and closes the tag.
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
public class CT_TextField extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public String type = ITypeFormatter.StringFormatter.valueOf("general");

	@Nullable
	public Long position = ITypeFormatter.LongFormatter.valueOf("0");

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
	 * getClass dereferences aMember, so a null argument throws NullPointerException; every
	 * non-null member is rejected.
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
			CT_TextField aObjectCasted = (CT_TextField)element;

			s.startTag(NAMESPACE, tagName);

			// Both attributes are written without null checks. A null type or position makes
			// toString throw, and the catch prints the error without rethrowing it, so the element
			// is left unfinished in the output.
			s.attribute("", "type", aObjectCasted.type.toString());
			s.attribute("", "position", aObjectCasted.position.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_TextField");
			System.err.println(e);
		}
	}
}
