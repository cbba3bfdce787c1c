/*
 * Holds optional table style settings, a name and four Boolean flags, plus appended child
 * elements, and writes them as one XML element through an XmlPull serializer: start tag, each set
 * attribute, every member under its own getTagName(), then end tag.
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
public class CT_TableStyleInfo extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableStyleInfo() {
	}

	/**
	 * Separate from serialize's name parameter, which shadows it there and gives the tag name;
	 * inside serialize the field is read as ct_tablestyleinfo.name.
	 */
	@Nullable
	public String name;
	@Nullable
	public Boolean showFirstColumn;
	@Nullable
	public Boolean showLastColumn;
	@Nullable
	public Boolean showRowStripes;
	@Nullable
	public Boolean showColumnStripes;

	/**
	 * A LinkedList keeps append order, which is the order the children are written in.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	/**
	 * Does not consult isValidateMember, which always returns false, so any appended member is
	 * still written.
	 */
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
			CT_TableStyleInfo ct_tablestyleinfo = (CT_TableStyleInfo) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// Every field starts as null; fields left unset are omitted from the output.
			if (ct_tablestyleinfo.name != null)
				xmlSerData.attribute("", "name", ct_tablestyleinfo.name.toString());
			// For example, name "Blue" and showRowStripes true with the rest null give name="Blue"
			// showRowStripes="true"; Boolean.toString supplies the text.
			if (ct_tablestyleinfo.showFirstColumn != null)
				xmlSerData.attribute("", "showFirstColumn", ct_tablestyleinfo.showFirstColumn.toString());
			if (ct_tablestyleinfo.showLastColumn != null)
				xmlSerData.attribute("", "showLastColumn", ct_tablestyleinfo.showLastColumn.toString());
			if (ct_tablestyleinfo.showRowStripes != null)
				xmlSerData.attribute("", "showRowStripes", ct_tablestyleinfo.showRowStripes.toString());
			if (ct_tablestyleinfo.showColumnStripes != null)
				xmlSerData.attribute("", "showColumnStripes", ct_tablestyleinfo.showColumnStripes.toString());
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tablestyleinfo.getMembers();
			// Attributes must precede this loop, since XmlSerializer accepts attribute() only
			// directly after a startTag.
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			// The error only reaches stderr and serialize returns normally, so a caller sees no
			// sign that writing stopped early.
			System.err.println("CT_TableStyleInfo");
			System.err.println(e);
		}
	}

}
