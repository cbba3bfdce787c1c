/*
 * Acts as a container element: it has no attributes and writes only its children, in insertion
 * order, between a start tag and an end tag in the SpreadsheetML main namespace. isValidateMember
 * accepts CT_CalcCell and CT_ExtensionList instances or their subclasses.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CalcChain extends OfficeElement
{

	private static final long serialVersionUID = -1L;

	/**
	 * May hold any number of children, including none; with an empty list, serialize writes an
	 * empty element.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return this.members.iterator();
	}

	public void appendMember(OfficeElement elem)
	{
		this.members.add(elem);
	}

	public boolean isValidateMember(OfficeElement elem)
	{
		Class<? extends OfficeElement> c = elem.getClass();

		// A null elem throws NullPointerException at getClass before any check runs.
		if (CT_CalcCell.class.isAssignableFrom(c))
		{
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(c))
		{
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer s, String tagName)
	{

		try
		{
			CT_CalcChain elem = (CT_CalcChain) officeElement;
			s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				// Each child writes its own element under the tag its getTagName returns.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e)
		{
			// Exceptions are printed with the class name and not rethrown, so the caller gets no
			// failure signal.
			System.err.println("CT_CalcChain");
			System.err.println(e);
		}

	}
}
