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

/**
 * Formula element. The unnamed field is written as the element text, and array defaults to
 * false.
 */
@NotThreadSafe
public class CT_TableFormula extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableFormula() {
	}

	@Nonnull
	public String unnamed;
	@Nullable
	public Boolean array = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Always returns false, because no child type is listed for this element.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_TableFormula ct_tableformula = (CT_TableFormula) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// The array attribute and the unnamed text are written unconditionally, so both must be non-null.
			// Members are still written if any were appended, since appendMember does no check.
			xmlSerData.attribute("", "array", ct_tableformula.array.toString());
			xmlSerData.text(ct_tableformula.unnamed.toString());
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tableformula.getMembers();
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			System.err.println("CT_TableFormula");
			System.err.println(e);
		}
	}

}
