/*
 * Models one sort condition with attributes for direction, sort basis, a cell reference, an
 * optional custom list, a format id, an icon set and an icon id. It also holds child elements,
 * though no type passes isValidateMember. serialize writes the attributes in a fixed order,
 * skipping customList, dxfId and iconId when they are null, then writes the children in insertion
 * order.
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
public class CT_SortCondition
		extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Boolean descending;
	@Nullable
	public String sortBy;
	@Nonnull
	public String ref;
	@Nullable
	public String customList;
	@Nullable
	public Long dxfId;
	@Nullable
	public String iconSet;
	@Nullable
	public Long iconId;

	@Nonnull
	private List<OfficeElement> members;

	/**
	 * descending, sortBy and iconSet start with values. ref, customList, dxfId and iconId start
	 * null; ref must be assigned before serialize, and customList, dxfId and iconId are
	 * written only when set.
	 */
	public CT_SortCondition() {
		descending = ITypeFormatter.BooleanFormatter.valueOf("false");
		sortBy = ITypeFormatter.StringFormatter.valueOf("value");
		iconSet = ITypeFormatter.StringFormatter.valueOf("3Arrows");
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_SortCondition elem = (CT_SortCondition) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// descending, sortBy, ref and iconSet are written without a null check, so they must
			// be non-null. For example, a freshly built condition with ref set to A1:B5 gets
			// descending, sortBy, ref and iconSet attributes in that order, and none of
			// customList, dxfId or iconId.
			serializer.attribute("", "descending", elem.descending.toString());
			serializer.attribute("", "sortBy", elem.sortBy.toString());
			serializer.attribute("", "ref", elem.ref.toString());
			if (elem.customList != null)
				serializer.attribute("", "customList", elem.customList.toString());
			if (elem.dxfId != null)
				serializer.attribute("", "dxfId", elem.dxfId.toString());
			serializer.attribute("", "iconSet", elem.iconSet.toString());
			if (elem.iconId != null)
				serializer.attribute("", "iconId", elem.iconId.toString());

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				// Children come after all attributes, because the serializer accepts attributes
				// only before an element's content.
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println ("CT_SortCondition");
			System.err.println (e);
		}
	}

}
