/*
 * Models a spreadsheetml element with a numeric c attribute and an ordered list of CT_Tuple
 * children, and writes it to an XmlSerializer. c is a separate field that appendMember does not
 * update, so it keeps whatever value a caller last assigned.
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
public class CT_Tuples extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**
	 * Starts null, so it has to be assigned before serialize, which writes it without a null
	 * check; a null value is printed as an error and the element is left open.
	 */
	@Nullable
	public Long c;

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
		Class<?> aClazz = aMember.getClass();
		if (CT_Tuple.class.isAssignableFrom(aClazz)) return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		String NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

		try {
			CT_Tuples aObjectCasted = (CT_Tuples)element;

			s.startTag(NAMESPACE, tagName);

			s.attribute("", "c", aObjectCasted.c.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				// Each CT_Tuple writes itself under its own tag name, in insertion order, between
				// this element's start and end tags.
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_Tuples");
			System.err.println(e);
		}
	}
}
