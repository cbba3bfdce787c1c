/*
 * Writes one table part reference: an element with no namespace that carries an r:id attribute,
 * followed by any appended children in order. The attribute name is passed with its prefix as
 * plain text, and this method declares no namespace for that prefix.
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
public class CT_TablePart extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TablePart() {
	}

	@Nonnull
	public String id;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_TablePart ct_tablepart = (CT_TablePart) element;
			// A null namespace writes the tag unqualified, unlike the spreadsheetml elements in
			// this package, which pass the main namespace URI.
			xmlSerData.startTag(null, name);
			if (id != null) {
				xmlSerData.attribute("", "r:id", ct_tablepart.id.toString());
			}
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tablepart.getMembers();
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData.endTag(null, name);

		} catch (Exception e) {
			System.err.println("CT_TablePart");
			System.err.println(e);
		}
	}

}
