/*
 * Writes a key/value pair as a SpreadsheetML element with key and val attributes. No member type
 * is accepted as valid, but serialize still writes any appended children after the attributes.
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
@SuppressWarnings("unused")
public class CT_CellSmartTagPr  extends OfficeElement {
	private static final long serialVersionUID = -1;
/**
 * Required: serialize calls key.toString() and val.toString() without a null check, so both must
 * be set first.
 */
@Nonnull
	public String key;
@Nonnull
	public String val;
@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
		}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		}

	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CellSmartTagPr elem = (CT_CellSmartTagPr)element;

			xs.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			xs.attribute("", "key",	elem.key.toString());
			xs.attribute("", "val",	elem.val.toString());
		// Children are written in append order under the tag name each child reports, each child
		// serializing itself as both the receiver and the element argument.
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
			System.err.println("CT_CellSmartTagPr");
			System.err.println(ex);
		}
	}
}
