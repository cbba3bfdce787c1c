/*
 * Writes one smart tag entry for a cell inside a SpreadsheetML element. Its type and two flags
 * become attributes, followed by appended children such as CT_CellSmartTagPr, in append order.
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
@SuppressWarnings("unused")
public class CT_CellSmartTag  extends OfficeElement {
	private static final long serialVersionUID = -1;
@Nonnull
	public Long type;
/**
 * Initialised from "false" via the boolean formatter; serialize writes it unconditionally with
 * toString, so it must be non-null and appears as "true" or "false".
 */
@Nullable
	public Boolean deleted=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nullable
	public Boolean xmlBased=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
		}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		}

	/**
	 * Accepts only CT_CellSmartTagPr or its subclasses, judged by runtime class.
	 */
	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		if (CT_CellSmartTagPr.class.isAssignableFrom(clazz)) return true;

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CellSmartTag elem = (CT_CellSmartTag)element;

			xs.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagValue);
			// type, deleted and xmlBased are written without null checks; a null in any of them
			// throws inside the try, and the error is printed rather than returned.
			xs.attribute("", "type",	elem.type.toString());
			xs.attribute("", "deleted",	elem.deleted.toString());
			xs.attribute("", "xmlBased",	elem.xmlBased.toString());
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
			System.err.println("CT_CellSmartTag");
			System.err.println(ex);
		}
	}
}
