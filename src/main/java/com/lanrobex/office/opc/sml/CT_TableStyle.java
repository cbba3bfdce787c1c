/*
 * Writes a named table style: an element in the spreadsheetml main namespace with name, pivot,
 * table and an optional count, followed by its style element children in append order. pivot and
 * table start from defaults built from strings through the formatter, so they appear in every
 * output unless a caller sets them to null. Setting either to null makes its attribute call throw.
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
public class CT_TableStyle extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableStyle() {
	}

	@Nonnull
	public String name;
	@Nullable
	public Boolean pivot = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean table = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Long count;

	/**
	 * Children in append order, written by serialize after all attributes.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_TableStyleElement and its subclasses only. appendMember does not consult this
	 * check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();
		if (CT_TableStyleElement.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_TableStyle ct_tablestyle = (CT_TableStyle) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// name, pivot and table are written without null checks. count has no default, so it
			// is written only when set.
			xmlSerData.attribute("", "name", ct_tablestyle.name.toString());
			xmlSerData.attribute("", "pivot", ct_tablestyle.pivot.toString());
			xmlSerData.attribute("", "table", ct_tablestyle.table.toString());
			if (ct_tablestyle.count != null) {
				xmlSerData.attribute("", "count", ct_tablestyle.count.toString());
			}
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tablestyle.getMembers();
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			// A NullPointerException from an unset name lands here after the start tag was
			// written, and it is printed rather than rethrown.
			System.err.println("CT_TableStyle");
			System.err.println(e);
		}
	}

}
