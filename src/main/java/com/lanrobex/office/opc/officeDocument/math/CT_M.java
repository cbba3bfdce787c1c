/*
 * Keeps an ordered list of child math elements and writes them as one math-namespace element whose
 * name the caller passes in. isValidateMember accepts CT_MPr and CT_MR instances, and appendMember
 * stores children without checking them. serialize delegates each child to its own serialize and,
 * if anything fails, prints the error and throws it again wrapped in IllegalStateException, so
 * callers see the failure.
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
public class CT_M extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	/**
	 * No type check happens here; isValidateMember must be called separately if the child type
	 * matters.
	 */
	public void appendMember(OfficeElement child)
	{
		members.add(child);
	}

	public boolean isValidateMember(OfficeElement member)
	{
		// getClass runs before the isInstance tests, so a null member throws NullPointerException
		// even though isInstance itself would return false for null.
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_MPr.class.isInstance(member))
		{
			return true;
		}
		else if (CT_MR.class.isInstance(member))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			// Passing any other element type throws ClassCastException here, which is caught and
			// rethrown, so no start tag appears.
			CT_M instance = (CT_M) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// Children are written in the order they were appended, each under the name from
				// its own getTagName.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The error is printed and then rethrown with the class name as its message, so a
			// failure stops the enclosing serialization.
			System.err.println("CT_M");
			System.err.println(e);
			throw new IllegalStateException("CT_M", e);
		}
	}

}
