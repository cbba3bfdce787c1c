/*
 * Stores child elements in insertion order and writes them as one math-namespace element named by
 * the caller. isValidateMember accepts only CT_MC or a subclass, and appendMember does not consult
 * it. serialize writes each child through that child's own serialize, and any failure is printed
 * and then rethrown as RuntimeException.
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
public class CT_MCS extends OfficeElement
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
	 * A null member throws NullPointerException at getClass instead of returning false.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_MC.class.isAssignableFrom(childType))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_MCS instance = (CT_MCS) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// A child's failure reaches the catch below, which ends this element's
				// serialization.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			System.err.println("CT_MCS");
			System.err.println(e);
			// The original exception is the cause, so callers get the underlying error.
			throw new RuntimeException(e);
		}
	}

}
