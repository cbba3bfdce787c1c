/*
 * Stores child elements in insertion order and writes them as one math-namespace element whose
 * name the caller supplies. isValidateMember accepts CT_String, CT_BreakBin, CT_BreakBinSub,
 * CT_OnOff, CT_TwipsMeasure, CT_OMathJc and CT_LimLoc instances, including subclasses.
 * appendMember adds children without calling that check. serialize writes the start tag, lets each
 * child serialize itself under its own getTagName, and closes the tag; failures are only printed.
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
public class CT_MathPr extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	/**
	 * The child is stored as given; LinkedList also accepts null, which fails only later in
	 * serialize.
	 */
	public void appendMember(OfficeElement child)
	{
		members.add(child);
	}

	public boolean isValidateMember(OfficeElement member)
	{
		// A null member matches no type and yields false.
		OfficeElement childType = member;
		// Tests run top to bottom and the first match returns true; a CT_OMathJc member fails the
		// first six tests and returns true at the CT_OMathJc check.
		if (CT_String.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_BreakBin.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_BreakBinSub.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_TwipsMeasure.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_TwipsMeasure.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_OMathJc.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_TwipsMeasure.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_TwipsMeasure.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_TwipsMeasure.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_TwipsMeasure.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_TwipsMeasure.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_LimLoc.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_LimLoc.class.isInstance(childType))
		{
			return true;
		}
		// Only a null member or one matching none of the listed types reaches this line.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_MathPr instance = (CT_MathPr) element;
			// The tagName parameter carries the element name; the URI is the fixed math schema.
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// Children are written in the order they were appended, each nested inside this
				// element's tags.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The exception is printed and not rethrown, so the method returns normally and any
			// tags already written stay in the serializer.
			System.err.println("CT_MathPr");
			System.err.println(e);
		}
	}

}
