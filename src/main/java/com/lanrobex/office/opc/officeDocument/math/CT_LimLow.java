/*
 * Keeps an ordered list of child math elements and writes them out as one element in the math
 * namespace. appendMember adds children, getMembers returns them in insertion order, and serialize
 * writes a start tag, asks each child to serialize itself, then writes the end tag.
 * isValidateMember accepts CT_LimLowPr, CT_OMathArg or their subclasses, but appendMember never
 * calls it, so storage and validation are separate steps.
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
public class CT_LimLow extends OfficeElement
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
	 * getClass runs before any type test, so a null member throws NullPointerException instead of
	 * returning false; isAssignableFrom also lets subclasses of the listed types pass.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_LimLowPr.class.isAssignableFrom(childType))
		{
			return true;
		}
		else if (CT_OMathArg.class.isAssignableFrom(childType))
		{
			return true;
		}
		else if (CT_OMathArg.class.isAssignableFrom(childType))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_LimLow instance = (CT_LimLow) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// Each child chooses its own element name through getTagName, so the output nests
				// in the same order and shape as the member lists.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The exception is printed and not rethrown, so the method returns normally and any
			// tags already written stay in the serializer.
			System.err.println("CT_LimLow");
			System.err.println(e);
		}
	}

}
