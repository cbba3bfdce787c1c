/*
 * Holds an element with optional spelling and grammar attributes and an ordered list of child
 * elements, and writes it through an XmlSerializer in the WordprocessingML main namespace.
 * appendMember stores children in call order, and serialize writes each one under its own tag name
 * between this element's start and end tags.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Proof extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String spelling;
	@Nullable
	public String grammar;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Proof()
	{
		// A LinkedList keeps children in append order, which is the order serialize writes them.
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

	/**
	 * Gives false for any non-null member; the getClass call makes a null member throw
	 * NullPointerException.
	 */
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
			// Attributes and children are read from the element argument, not from this instance,
			// and the two need not be the same object.
			CT_Proof info = (CT_Proof) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// A null attribute is left out entirely, so with only grammar set the start tag
			// carries just the grammar attribute.
			if (info.spelling != null)
				serializer
						.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"spelling", info.spelling.toString());
			if (info.grammar != null)
				serializer
						.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"grammar", info.grammar.toString());

			Iterator<OfficeElement> theIterator = info.getMembers();
			while (theIterator.hasNext())
			{
				OfficeElement officeElement = theIterator.next();
				// Each child writes its own subtree under the tag name it reports, nested inside
				// this element's start tag.
				officeElement.serialize(officeElement, serializer,
						officeElement.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
		}
		catch (Exception e)
		{

			// Any failure is printed, including a wrong element type at the cast.
			// It is then passed on to the caller as an unchecked exception.
			System.err.println("CT_Proof");
			System.err.println(e);
			throw new RuntimeException("CT_Proof", e);
		}

	}
}
