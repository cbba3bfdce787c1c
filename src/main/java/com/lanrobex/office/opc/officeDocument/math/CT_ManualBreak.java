/*
 * Writes a math-namespace element that can carry an optional alnAt attribute, plus any appended
 * children in insertion order. isValidateMember rejects every member, but appendMember stores
 * children regardless, and serialize writes whatever is stored. serialize writes the start tag,
 * then the attribute when alnAt is set, then the children, then the end tag, and rethrows any
 * failure after printing it.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ManualBreak extends OfficeElement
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
		// no child elements are allowed; the call still rejects a null member
		member.getClass();
		return false;
	}

	/**
	 * Optional integer attribute; when null, serialize writes no alnAt attribute at all.
	 */
	@Nullable
	public BigInteger alnAt;
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_ManualBreak instance = (CT_ManualBreak) element;
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// XmlSerializer accepts attributes only right after startTag and before any child
			// content, so this check must come before the member loop.
			if (instance.alnAt != null)
			{
				// BigInteger.toString gives plain decimal digits, so an alnAt of 3 is written as
				// alnAt="3", qualified with the math namespace URI.
				xs.attribute("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt", instance.alnAt.toString());
			}
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				// Any appended children are written even though isValidateMember rejects every
				// type.
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The error is printed and then rethrown as RuntimeException, so callers see the
			// failure.
			System.err.println("CT_ManualBreak");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}

}
