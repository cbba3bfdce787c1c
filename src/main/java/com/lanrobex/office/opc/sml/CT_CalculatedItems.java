/*
 * Container that writes an optional count attribute and then its children, in the order appended,
 * inside one SpreadsheetML element. Each child serializes itself under the tag it reports, so the
 * container adds no markup around them.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
@SuppressWarnings("unused")
public class CT_CalculatedItems  extends OfficeElement {
	private static final long serialVersionUID = -1;
@Nullable
	public Long count;
@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
		}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		}

	/**
	 * Accepts only CT_CalculatedItem or a subclass, judged by runtime class; appendMember does not
	 * call this, so a caller wanting the check must run it before appending.
	 */
	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		if (CT_CalculatedItem.class.isAssignableFrom(clazz)) return true;

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CalculatedItems elem = (CT_CalculatedItems)element;

			xs.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			// A null count leaves the attribute out entirely; a count of 3 is written as
			// count="3".
			if (elem.count != null)
				xs.attribute("", "count",	elem.count.toString());
		for(Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();)
			{
				OfficeElement o = iter.next();
				String tag;
				tag = o.getTagName();
				o.serialize(o, xs, tag);
			}
			xs.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			}
		catch (Exception ex)
			{
			System.err.println("CT_CalculatedItems");
			System.err.println(ex);
		}
	}
}
