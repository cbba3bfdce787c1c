/*
 * Groups table part references into an unqualified element with an optional count attribute and
 * its children. Each child is written by its own serialize under its own tag name, in append
 * order, after the count attribute.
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
public class CT_TableParts extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableParts() {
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
	 * Accepts CT_TablePart and its subclasses. Anything else returns false, and a null member
	 * throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();
		if (CT_TablePart.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_TableParts ct_tableparts = (CT_TableParts) element;
			xmlSerData.startTag(null, name);
			// count is optional and is written only when set.
			if (ct_tableparts.count != null) {
				xmlSerData.attribute("", "count", ct_tableparts.count.toString());
			}
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tableparts.getMembers();
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData.endTag(null, name);

		} catch (Exception e) {
			// Failures are printed with the class name and swallowed, so the caller sees no
			// exception.
			System.err.println("CT_TableParts");
			System.err.println(e);
		}
	}

}
