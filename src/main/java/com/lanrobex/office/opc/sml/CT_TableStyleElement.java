/*
 * Writes one entry of a table style: an element in the spreadsheetml main namespace with type,
 * size and an optional dxfId attribute, followed by any appended children. size starts at a
 * default built from the string "1" through the formatter, so a new instance writes it even if the
 * caller never sets it.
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
public class CT_TableStyleElement extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableStyleElement() {
	}

	@Nonnull
	public String type;
	@Nullable
	public Long size = ITypeFormatter.LongFormatter.valueOf("1");
	@Nullable
	public Long dxfId;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every member, so no child type counts as valid for this element.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_TableStyleElement ct_tablestyleelement = (CT_TableStyleElement) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// type and size are written unconditionally. dxfId starts as null, so it
			// is only written once it has been set.
			xmlSerData.attribute("", "type", ct_tablestyleelement.type.toString());
			// Setting size to null makes this call throw NullPointerException. The catch prints
			// the exception and returns, and the end tag is never written.
			xmlSerData.attribute("", "size", ct_tablestyleelement.size.toString());
			if (ct_tablestyleelement.dxfId != null) {
				xmlSerData.attribute("", "dxfId", ct_tablestyleelement.dxfId.toString());
			}
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tablestyleelement.getMembers();
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			System.err.println("CT_TableStyleElement");
			System.err.println(e);
		}
	}

}
