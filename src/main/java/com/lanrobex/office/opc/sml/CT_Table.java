/*
 * Holds a spreadsheet table's attributes as public fields plus an ordered list of child elements,
 * and writes them out as one XML element through an XmlPull serializer. Callers set the fields and
 * append children, then call serialize. It emits the start tag, every non-null attribute, each
 * child in insertion order under its own tag name, and then the end tag. Several optional
 * attributes start with defaults, so they are written unless a caller sets them to null.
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
public class CT_Table extends OfficeElement  {

	private static final long serialVersionUID = -1;

	public CT_Table() {
	}

	@Nonnull
	public Long id;
	@Nullable
	public String name;
	@Nonnull
	public String displayName;
	@Nullable
	public String comment;
	@Nonnull
	public String ref;
	/**
	 * This default and the six below it are built from strings through the formatter when the
	 * object is created. A new table therefore writes tableType, headerRowCount, insertRow,
	 * insertRowShift, totalsRowCount, totalsRowShown and published even if the caller never
	 * touches them.
	 */
	@Nullable
	public String tableType = ITypeFormatter.StringFormatter
			.valueOf("worksheet");
	@Nullable
	public Long headerRowCount = ITypeFormatter.LongFormatter.valueOf("1");
	@Nullable
	public Boolean insertRow = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean insertRowShift = ITypeFormatter.BooleanFormatter
			.valueOf("false");
	@Nullable
	public Long totalsRowCount = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Boolean totalsRowShown = ITypeFormatter.BooleanFormatter
			.valueOf("true");
	@Nullable
	public Boolean published = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * The dxf ids, cell style names and connectionId have no default and are left out of the
	 * output until set.
	 */
	@Nullable
	public Long headerRowDxfId;
	@Nullable
	public Long dataDxfId;
	@Nullable
	public Long totalsRowDxfId;
	@Nullable
	public Long headerRowBorderDxfId;
	@Nullable
	public Long tableBorderDxfId;
	@Nullable
	public Long totalsRowBorderDxfId;
	@Nullable
	public String headerRowCellStyle;
	@Nullable
	public String dataCellStyle;
	@Nullable
	public String totalsRowCellStyle;
	@Nullable
	public Long connectionId;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator runs over the live list, so appending while iterating makes the next call to
	 * next throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();// 把一个集合中的数据依次取出所需方法
	}

	/**
	 * Adds the child without calling isValidateMember, so callers must do that check themselves. A
	 * null child is stored and fails later, when serialize calls getTagName on it.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Tests the member's runtime class against each of the five listed types with
	 * isAssignableFrom, so subclasses pass too. For example, a CT_TableColumns returns true and a
	 * CT_TableStyle returns false. A null member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class< ? extends OfficeElement > clazz = member.getClass();
		if (CT_AutoFilter.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_SortState.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_TableColumns.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_TableStyleInfo.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	/**
	 * The data comes from element, not from this, and element must be a CT_Table or the cast
	 * throws ClassCastException, which the catch wraps.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerData,
			String name) {
		try {
			CT_Table ct_table = (CT_Table) element;
			xmlSerData
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);
			// @Nullable attributes are written only when set; id, displayName and ref must be
			// set first. A null one throws NullPointerException, and the catch below passes it
			// on with the start tag still open.
			xmlSerData.attribute("", "id", ct_table.id.toString());
			if (ct_table.name != null)
				xmlSerData.attribute("", "name", ct_table.name.toString());
			xmlSerData.attribute("", "displayName",
					ct_table.displayName.toString());
			if (ct_table.comment != null)
				xmlSerData.attribute("", "comment", ct_table.comment.toString());
			xmlSerData.attribute("", "ref", ct_table.ref.toString());
			if (ct_table.tableType != null)
				xmlSerData.attribute("", "tableType",
					ct_table.tableType.toString());
			if (ct_table.headerRowCount != null)
				xmlSerData.attribute("", "headerRowCount",
					ct_table.headerRowCount.toString());
			if (ct_table.insertRow != null)
				xmlSerData.attribute("", "insertRow",
					ct_table.insertRow.toString());
			if (ct_table.insertRowShift != null)
				xmlSerData.attribute("", "insertRowShift",
					ct_table.insertRowShift.toString());
			if (ct_table.totalsRowCount != null)
				xmlSerData.attribute("", "totalsRowCount",
					ct_table.totalsRowCount.toString());
			if (ct_table.totalsRowShown != null)
				xmlSerData.attribute("", "totalsRowShown",
					ct_table.totalsRowShown.toString());
			if (ct_table.published != null)
				xmlSerData
					.attribute("", "published", ct_table.published.toString());
			if (ct_table.headerRowDxfId != null)
				xmlSerData.attribute("", "headerRowDxfId",
					ct_table.headerRowDxfId.toString());
			if (ct_table.dataDxfId != null)
				xmlSerData.attribute("", "dataDxfId", ct_table.dataDxfId.toString());
			if (ct_table.totalsRowDxfId != null)
				xmlSerData.attribute("", "totalsRowDxfId",
					ct_table.totalsRowDxfId.toString());
			if (ct_table.headerRowBorderDxfId != null)
				xmlSerData.attribute("", "headerRowBorderDxfId",
					ct_table.headerRowBorderDxfId.toString());
			if (ct_table.tableBorderDxfId != null)
				xmlSerData.attribute("", "tableBorderDxfId",
					ct_table.tableBorderDxfId.toString());
			if (ct_table.totalsRowBorderDxfId != null)
				xmlSerData.attribute("", "totalsRowBorderDxfId",
					ct_table.totalsRowBorderDxfId.toString());
			if (ct_table.headerRowCellStyle != null)
				xmlSerData.attribute("", "headerRowCellStyle",
					ct_table.headerRowCellStyle.toString());
			if (ct_table.dataCellStyle != null)
				xmlSerData.attribute("", "dataCellStyle",
					ct_table.dataCellStyle.toString());
			if (ct_table.totalsRowCellStyle != null)
				xmlSerData.attribute("", "totalsRowCellStyle",
					ct_table.totalsRowCellStyle.toString());
			if (ct_table.connectionId != null)
				xmlSerData.attribute("", "connectionId",
					ct_table.connectionId.toString());
			// 子节点在最后
			Iterator<OfficeElement> iterator = ct_table.getMembers();
			// XmlPull allows attributes only between startTag and the first child or text, so this
			// loop must stay after every attribute call. Each child serializes itself recursively
			// into the same serializer.
			while (iterator.hasNext()) {
				OfficeElement o = iterator.next();
				((OfficeElement) o).serialize(o, xmlSerData, o.getTagName());
			}
			xmlSerData
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							name);

		} catch (Exception e) {
			// Errors are printed with the class name and rethrown, so the caller learns that the
			// serializer may hold a partly written element.
			System.err.println("CT_Table");
			System.err.println(e);
			throw new RuntimeException("CT_Table", e);
		}
	}

}
