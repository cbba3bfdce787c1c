/*
 * Models a table's column list: an optional count attribute and an ordered list of column
 * children, written as one element in the spreadsheetml main namespace. serialize emits the start
 * tag, count if set, each child in append order and then the end tag.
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
public class CT_TableColumns extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableColumns() {
	}

	@Nullable
	public Long count;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Only CT_TableColumn or a subclass passes. appendMember does not call this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();
		if (CT_TableColumn.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_TableColumns ct_tablecolumns = (CT_TableColumns) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// count is @Nullable; the attribute is written only when it is set.
			if (ct_tablecolumns.count != null) {
				xmlSerData.attribute("", "count", ct_tablecolumns.count.toString());
			}
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tablecolumns.getMembers();
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			// Exceptions are printed to standard error and not rethrown, so the method returns
			// normally even if the element was left open in the serializer.
			System.err.println("CT_TableColumns");
			System.err.println(e);
		}
	}

}
