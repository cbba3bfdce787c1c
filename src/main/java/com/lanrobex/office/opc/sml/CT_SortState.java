/*
 * Models a sort state: whether sorting runs by column, case sensitivity, a sort method and the
 * cell reference it covers, with sort conditions and an extension list as accepted children. The
 * constructor sets the first three attributes. ref starts null and must be assigned before
 * serialize, which writes all four attributes unconditionally and then each child in the order
 * appended.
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

@NotThreadSafe
public class CT_SortState
		extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Boolean columnSort;
	@Nullable
	public Boolean caseSensitive;
	@Nullable
	public String sortMethod;
	@Nonnull
	public String ref;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SortState() {
		columnSort = ITypeFormatter.BooleanFormatter.valueOf("false");
		caseSensitive = ITypeFormatter.BooleanFormatter.valueOf("false");
		sortMethod = ITypeFormatter.StringFormatter.valueOf("none");
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_SortCondition, CT_ExtensionList or a subclass of either. The check concerns type
	 * only, not how many of each there are or their order, and appendMember does not call it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_SortCondition.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_SortState elem = (CT_SortState) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			serializer.attribute("", "columnSort", elem.columnSort.toString());
			serializer.attribute("", "caseSensitive", elem.caseSensitive.toString());
			serializer.attribute("", "sortMethod", elem.sortMethod.toString());
			serializer.attribute("", "ref", elem.ref.toString());

			// Because children are written in append order, sort conditions appended before the
			// extension list are also written before it.
			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println ("CT_SortState");
			System.err.println (e);
		}
	}

}
