/*
 * Holds child elements in insertion order and writes them as one element in the math namespace,
 * using the name passed to serialize. isValidateMember accepts CT_CtrlPr or a subclass, and
 * appendMember stores children without calling it. serialize writes the start tag, delegates each
 * child to its own serialize under its getTagName, and closes the tag.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_LimUppPr extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement child)
	{
		members.add(child);
	}

	/**
	 * A null member throws NullPointerException here because getClass is called before the type
	 * test.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_CtrlPr.class.isAssignableFrom(childType))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_LimUppPr instance = (CT_LimUppPr) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			// The iterator comes from the live list, so appending during serialization makes the
			// LinkedList iterator throw ConcurrentModificationException.
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Nothing is rethrown; the error goes to standard error and the method returns.
			System.err.println("CT_LimUppPr");
			System.err.println(e);
		}
	}

}
