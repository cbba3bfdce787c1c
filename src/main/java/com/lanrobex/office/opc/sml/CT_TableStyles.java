/*
 * Models an element with an optional count, two style-name attributes and an ordered list of child
 * elements, and writes it to an XmlSerializer. Children go in through appendMember and come back
 * in insertion order from getMembers. During serialize, each child writes itself under its own tag
 * name inside this element's tag. isValidateMember admits only CT_TableStyle, but appendMember
 * never consults it.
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
public class CT_TableStyles extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count;

	@Nullable
	public String defaultTableStyle;

	@Nullable
	public String defaultPivotStyle;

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
	 * Tests the runtime class with isAssignableFrom, so any subclass of CT_TableStyle passes too;
	 * a null aMember throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement aMember)
	{
		Class<?> aClazz = aMember.getClass();
		if (CT_TableStyle.class.isAssignableFrom(aClazz)) return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		// With a null namespace the serializer writes the bare tag name with no prefix, unlike the
		// sibling elements that pass the spreadsheetml namespace.
		String NAMESPACE = null;

		try {
			CT_TableStyles aObjectCasted = (CT_TableStyles)element;

			s.startTag(NAMESPACE, tagName);

			// Both style names must be set before serializing. count is written only when set.
			if (aObjectCasted.count != null)
				s.attribute("", "count", aObjectCasted.count.toString());
			s.attribute("", "defaultTableStyle", aObjectCasted.defaultTableStyle.toString());
			s.attribute("", "defaultPivotStyle", aObjectCasted.defaultPivotStyle.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			// Failures such as a null style name or an element of another type are printed to
			// stderr and not rethrown, so the caller gets no exception.
			System.err.println("CT_TableStyles");
			System.err.println(e);
		}
	}
}
