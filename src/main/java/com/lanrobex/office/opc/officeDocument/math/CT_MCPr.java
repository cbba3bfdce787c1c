/*
 * Collects child elements in order and writes them as one math-namespace element under the
 * caller's tag name. isValidateMember accepts CT_Integer255 or CT_XAlign, including subclasses,
 * while appendMember stores anything. serialize writes the start tag, delegates to each child's
 * serialize with its own getTagName, and ends with the matching end tag.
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
public class CT_MCPr extends OfficeElement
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

	public boolean isValidateMember(OfficeElement member)
	{
		// getClass makes a null member throw NullPointerException; a CT_XAlign member fails the
		// first test and passes the second.
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_Integer255.class.isAssignableFrom(childType))
		{
			return true;
		}
		else if (CT_XAlign.class.isAssignableFrom(childType))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_MCPr instance = (CT_MCPr) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// Children appear in the output in the same order as appendMember was called.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Errors are only printed to standard error, so the method returns normally.
			System.err.println("CT_MCPr");
			System.err.println(e);
		}
	}

}
