/*
 * Carries six margin values and writes them as attributes of one element. Its start and end tags
 * pass a null namespace, where most sibling classes pass the SpreadsheetML URI. isValidateMember
 * rejects every element. serialize writes each non-null margin in the fixed order left, right,
 * top, bottom, header, footer, then any stored members.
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
public class CT_PageMargins
		extends
			OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * None of the six has a default; any left null is simply omitted from the output.
	 */
	@Nonnull
	public Double				left;
	@Nonnull
	public Double				right;
	@Nonnull
	public Double				top;
	@Nonnull
	public Double				bottom;
	@Nonnull
	public Double				header;
	@Nonnull
	public Double				footer;

	@Nonnull
	private List<OfficeElement>	members	= new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement element)
	{
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element)
	{
		Class<? extends OfficeElement> clz = element.getClass();
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			CT_PageMargins myelement = (CT_PageMargins) element;
			xml.startTag(null, _tagName);/* Attribute */
			// Each null test reads this object's field, while the written value comes from
			// myelement. The member loops call serialize with the receiver as element, so on that
			// path both refer to the same object.
			if (left != null)
			{
				xml.attribute("", "left", myelement.left.toString());
			}
			if (right != null)
			{
				xml.attribute("", "right", myelement.right.toString());
			}
			if (top != null)
			{
				xml.attribute("", "top", myelement.top.toString());
			}
			if (bottom != null)
			{
				xml.attribute("", "bottom", myelement.bottom.toString());
			}
			if (header != null)
			{
				xml.attribute("", "header", myelement.header.toString());
			}
			if (footer != null)
			{
				xml.attribute("", "footer", myelement.footer.toString());
			}
			/* Elements */
			Iterator<OfficeElement> iterator1 = myelement.getMembers();
			while (iterator1.hasNext())
			{
				OfficeElement subelement = iterator1.next();
				subelement.serialize(subelement, xml, subelement.getTagName());
			}
			xml.endTag(null, _tagName);
		}
		catch (Exception e)
		{
			System.err.println("CT_PageMargins");
			System.err.println(e);
		}
	}
}
