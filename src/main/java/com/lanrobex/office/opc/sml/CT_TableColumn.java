/*
 * Holds one table column's attributes in public fields and its child elements in a list, and
 * writes them as a single XML element through an XmlPull serializer. Callers set the fields and
 * append members. serialize then emits the start tag, the attributes in a fixed order, each member
 * through that member's own serialize under its getTagName(), and finally the end tag.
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

/**
 * Model of one table column. The fields map to attributes, and members holds the child elements in
 * append order.
 */
@NotThreadSafe
public class CT_TableColumn extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_TableColumn() {
	}

	/**
	 * Written with toString() and no null test, as is name, so both must be set before serialize.
	 * A null throws after the start tag is already out, and the catch then skips the end tag.
	 */
	@Nonnull
	public Long id;
	@Nullable
	public String uniqueName;
	@Nonnull
	public String name;
	/**
	 * totalsRowFunction starts as "none", parsed through ITypeFormatter like the other defaults.
	 */
	@Nullable
	public String totalsRowFunction = ITypeFormatter.StringFormatter
			.valueOf("none");
	@Nullable
	public String totalsRowLabel;
	@Nullable
	public Long queryTableFieldId;
	@Nullable
	public Long headerRowDxfId;
	@Nullable
	public Long dataDxfId;
	@Nullable
	public Long totalsRowDxfId;
	@Nullable
	public String headerRowCellStyle;
	@Nullable
	public String dataCellStyle;
	@Nullable
	public String totalsRowCellStyle;

	/**
	 * A LinkedList keeps append order, which is the order serialize writes the children in.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator is live: its remove() changes this column, and calling appendMember while
	 * iterating makes the following next() throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	/**
	 * Does not consult isValidateMember, so whatever is appended here is written by serialize.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns true for CT_TableFormula, CT_XmlColumnPr, CT_ExtensionList or any of their
	 * subclasses, and false otherwise.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();
		if (CT_TableFormula.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_TableFormula.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_XmlColumnPr.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			// The cast runs before startTag, so an element of another type throws
			// ClassCastException, which the catch prints with nothing written.
			CT_TableColumn ct_tablecolumn = (CT_TableColumn) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// id, name and totalsRowFunction are always written; the other @Nullable attributes
			// are written only when they are set.
			xmlSerData.attribute("", "id", ct_tablecolumn.id.toString());
			if (ct_tablecolumn.uniqueName != null)
				xmlSerData.attribute("", "uniqueName",
						ct_tablecolumn.uniqueName.toString());
			xmlSerData.attribute("", "name", ct_tablecolumn.name.toString());
			// totalsRowFunction also has no null test, so it must stay non-null. With id 3 and
			// name "Sales" set and nothing else, three attributes are written in this order:
			// id="3", name="Sales", then totalsRowFunction with its default.
			xmlSerData.attribute("", "totalsRowFunction",
					ct_tablecolumn.totalsRowFunction.toString());
			if (ct_tablecolumn.totalsRowLabel != null)
				xmlSerData.attribute("", "totalsRowLabel",
						ct_tablecolumn.totalsRowLabel.toString());
			if (ct_tablecolumn.queryTableFieldId != null)
				xmlSerData.attribute("", "queryTableFieldId",
						ct_tablecolumn.queryTableFieldId.toString());
			if (ct_tablecolumn.headerRowDxfId != null)
				xmlSerData.attribute("", "headerRowDxfId",
						ct_tablecolumn.headerRowDxfId.toString());
			if (ct_tablecolumn.dataDxfId != null)
				xmlSerData.attribute("", "dataDxfId",
						ct_tablecolumn.dataDxfId.toString());
			if (ct_tablecolumn.totalsRowDxfId != null)
				xmlSerData.attribute("", "totalsRowDxfId",
						ct_tablecolumn.totalsRowDxfId.toString());
			if (ct_tablecolumn.headerRowCellStyle != null)
				xmlSerData.attribute("", "headerRowCellStyle",
						ct_tablecolumn.headerRowCellStyle.toString());
			if (ct_tablecolumn.dataCellStyle != null)
				xmlSerData.attribute("", "dataCellStyle",
						ct_tablecolumn.dataCellStyle.toString());
			if (ct_tablecolumn.totalsRowCellStyle != null)
				xmlSerData.attribute("", "totalsRowCellStyle",
						ct_tablecolumn.totalsRowCellStyle.toString());
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_tablecolumn.getMembers();
			// XmlSerializer accepts attribute() only directly after a startTag, so every attribute
			// of this element must be written before this loop. Each child receives itself as
			// element and its own tag name.
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			// endTag must get the same namespace and name as startTag, so both use the same
			// namespace literal and the name parameter.
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			// Exceptions are printed to stderr and not rethrown.
			System.err.println("CT_TableColumn");
			System.err.println(e);
		}
	}

}
