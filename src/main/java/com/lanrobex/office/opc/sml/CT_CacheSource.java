/*
 * Holds a type string, a connectionId and child elements, and writes them as one SpreadsheetML
 * element. Both attributes come first, then the children in insertion order, each written by its
 * own serialize.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CacheSource extends OfficeElement
{

	private static final long serialVersionUID = -1L;

	@Nonnull
	public String type;

	/**
	 * Starts from a default parsed through ITypeFormatter; serialize writes it with no null check,
	 * so assigning null makes toString throw there.
	 */
	@Nullable
	public Long connectionId = ITypeFormatter.LongFormatter.valueOf("0");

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

	/**
	 * Accepts CT_WorksheetSource, CT_Consolidation or CT_ExtensionList and their subclasses; only
	 * the class is checked, so neither the order nor the number of children is enforced.
	 */
	public boolean isValidateMember(OfficeElement elem)
	{
		Class<? extends OfficeElement> c = elem.getClass();

		if (CT_WorksheetSource.class.isAssignableFrom(c))
		{
			return true;
		}
		if (CT_Consolidation.class.isAssignableFrom(c))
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
			CT_CacheSource elem = (CT_CacheSource) officeElement;
			s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			// Both attributes are written on every call; a null value throws here, and the catch
			// block prints the exception and leaves the element unfinished.
			s.attribute("", "type", elem.type.toString());
			s.attribute("", "connectionId", elem.connectionId.toString());

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e)
		{
			// Exceptions are printed with the class name and not rethrown, so the caller gets no
			// failure signal.
			System.err.println("CT_CacheSource");
			System.err.println(e);
		}

	}
}
