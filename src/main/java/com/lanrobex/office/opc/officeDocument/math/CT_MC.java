/*
 * Stores child elements in insertion order and writes them as one element in the math namespace.
 * isValidateMember accepts only CT_MCPr or a subclass, but appendMember does not call it.
 * serialize casts the element argument, writes the start tag, lets each child serialize itself,
 * and writes the matching end tag.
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
public class CT_MC extends OfficeElement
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
	 * Calling getClass on a null member throws NullPointerException before the isAssignableFrom
	 * test runs.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_MCPr.class.isAssignableFrom(childType))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_MC instance = (CT_MC) element;
			// The tagName parameter is the element's local name; for children it comes from
			// getTagName.
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// Each child writes its own start and end tags, so its output stays nested inside
				// this element.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The exception is printed and not rethrown; the caller continues as if serialization
			// had succeeded.
			System.err.println("CT_MC");
			System.err.println(e);
		}
	}

}
