/*
 * Keeps child elements in insertion order and writes them as one math-namespace element under the
 * caller's tag name. isValidateMember accepts only CT_OMathArg or a subclass, but appendMember
 * stores anything. serialize casts its element argument, delegates to each child's serialize, and
 * on any failure prints the error and rethrows it as a RuntimeException whose message is the class
 * name.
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
public class CT_MR extends OfficeElement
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
	 * getClass is called first, so a null member throws NullPointerException instead of being
	 * rejected.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_OMathArg.class.isAssignableFrom(childType))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_MR instance = (CT_MR) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// Each child writes its own start and end tags inside this element, in insertion
				// order.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The error is printed and then rethrown with the original exception as cause.
			System.err.println("CT_MR");
			System.err.println(e);
			throw new RuntimeException("CT_MR", e);
		}
	}

}
