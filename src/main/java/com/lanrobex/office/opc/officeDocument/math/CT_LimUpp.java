/*
 * Keeps an ordered list of child elements and writes them as one element in the math namespace.
 * Children are added with appendMember and read back through getMembers. serialize walks that
 * list, letting each child write itself under its own tag between this element's start and end
 * tags.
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
public class CT_LimUpp extends OfficeElement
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
		// Nothing is checked against isValidateMember; nulls and duplicates are kept, and a null
		// later stops serialize.
		members.add(child);
	}

	public boolean isValidateMember(OfficeElement member)
	{
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		// isAssignableFrom also accepts subclasses of the listed types.
		if (CT_LimUppPr.class.isAssignableFrom(childType))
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
			// A wrong element type throws ClassCastException here, caught below, before any start
			// tag is written.
			CT_LimUpp instance = (CT_LimUpp) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			// Must match the start tag's URI and name exactly, or the serializer rejects the
			// unbalanced end tag.
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Errors are printed, not rethrown; output written before the failure stays in the
			// serializer.
			System.err.println("CT_LimUpp");
			System.err.println(e);
		}
	}

}
