/*
 * Holds an element with one required type attribute and an ordered list of children, and writes it
 * through an XmlSerializer: first the type attribute, then each appended child under its own tag
 * name, in append order.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ProofErr extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String type;

	@Nonnull
	private List<OfficeElement> members;

	public CT_ProofErr()
	{
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		members.add(member);

	}

	public boolean isValidateMember(OfficeElement member)
	{
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName)
	{
		try
		{
			CT_ProofErr info = (CT_ProofErr) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// Written without a null check; a null type throws NullPointerException here, which
			// the catch below absorbs.
			serializer
					.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"type", info.type.toString());

			Iterator<OfficeElement> theIterator = info.getMembers();
			while (theIterator.hasNext())
			{
				OfficeElement officeElement = theIterator.next();
				officeElement.serialize(officeElement, serializer,
						officeElement.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
		}
		catch (Exception e)
		{

			// Unlike CT_Proof, the error is only printed, so the caller gets no exception and
			// whatever was already written stays in the serializer.
			System.err.println("CT_ProofErr");
			System.err.println(e);
		}

	}
}
