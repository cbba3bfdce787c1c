/*
 * Collects calculated member elements and writes them inside a single SpreadsheetML element, after
 * an optional count attribute. Each child's markup comes from the child's own serialize, using the
 * tag that child reports.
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
public class CT_CalculatedMembers  extends OfficeElement {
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
	 * Only CT_CalculatedMember or a subclass passes; the test reads the member's runtime class, so
	 * a null member throws NullPointerException.
	 */
	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		if (CT_CalculatedMember.class.isAssignableFrom(clazz)) return true;

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CalculatedMembers elem = (CT_CalculatedMembers)element;

			xs.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			if (elem.count != null) xs.attribute("", "count",	elem.count.toString());
		// Children appear in the order appendMember received them; count is not derived from this
		// list, so the two can differ.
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
			System.err.println("CT_CalculatedMembers");
			System.err.println(ex);
		}
	}
}
