/*
 * Holds an ordered list of child math elements and writes them as one math-namespace element named
 * by the caller. isValidateMember accepts CT_YAlign, CT_OnOff, CT_SpacingRule, CT_UnSignedInteger,
 * CT_MCS and CT_CtrlPr instances, including subclasses, while appendMember stores children without
 * checking them. serialize writes the start tag, lets each child serialize itself under its own
 * getTagName, closes the tag, and rethrows any failure as RuntimeException after printing it.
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
public class CT_MPr extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	/**
	 * Any element is accepted here, null included; isValidateMember is a separate check.
	 */
	public void appendMember(OfficeElement child)
	{
		members.add(child);
	}

	public boolean isValidateMember(OfficeElement member)
	{
		// A null argument matches none of the type comparisons and yields false.
		OfficeElement childType = member;
		// Tests run in order and the first match returns true; a CT_MCS member, for example, fails
		// the first six tests and returns true at the CT_MCS check.
		if (CT_YAlign.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_SpacingRule.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_SpacingRule.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_UnSignedInteger.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_UnSignedInteger.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_UnSignedInteger.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_MCS.class.isInstance(childType))
		{
			return true;
		}
		else if (CT_CtrlPr.class.isInstance(childType))
		{
			return true;
		}
		// Reached only when the member is null or matches none of the listed types.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_MPr instance = (CT_MPr) element;
			// The tagName argument becomes the local name under the fixed math namespace URI.
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// A null child stored through appendMember fails here, and the catch below then
				// rethrows the failure.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Unlike the classes that only print, this one rethrows, so a failure stops the
			// enclosing serialization.
			System.err.println("CT_MPr");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}

}
