/*
 * Stores child elements in insertion order and writes them inside one math-namespace element whose
 * local name the caller supplies. isValidateMember accepts only CT_CtrlPr and its subclasses,
 * while appendMember stores whatever it is given. serialize casts its element argument rather than
 * using this, then hands each child to that child's own serialize.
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
public class CT_LimLowPr extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	/**
	 * LinkedList accepts null, so a null child is stored here and only fails later when serialize
	 * calls a method on it.
	 */
	public void appendMember(OfficeElement child)
	{
		members.add(child);
	}

	public boolean isValidateMember(OfficeElement member)
	{
		// A null member throws NullPointerException at getClass; a subclass of CT_CtrlPr passes
		// because isAssignableFrom accepts subtypes.
		java.lang.Class<? extends OfficeElement> childType = member.getClass();
		if (CT_CtrlPr.class.isAssignableFrom(childType))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xs, String tagName)
	{
		try {
			CT_LimLowPr instance = (CT_LimLowPr) element;
			// The tagName argument is used as the element name; the namespace URI is always the
			// math schema.
			xs.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> members = instance.getMembers();
			for (; members.hasNext(); )
			{
				OfficeElement currentMember = members.next();
				currentMember.serialize(currentMember, xs, currentMember.getTagName());
			}
			xs.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Failures are reported on standard error only; the caller gets a normal return.
			System.err.println("CT_LimLowPr");
			System.err.println(e);
		}
	}

}
