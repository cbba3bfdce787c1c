/*
 * Serializes an element with no attributes: the start tag in the spreadsheetml main namespace, any
 * appended children in order, and then the end tag. isValidateMember rejects every member, but
 * appendMember adds children without checking it, so any appended child is still written.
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
public class CT_TableMissing extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableMissing() {
	}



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

		// No child type is accepted, whatever the member's class.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_TableMissing ct_tablemissing = (CT_TableMissing) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tablemissing.getMembers();
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			// On any exception, the class name and the exception go to standard error and the
			// method returns without rethrowing.
			System.err.println("CT_TableMissing");
			System.err.println(e);
		}
	}

}
