/*
 * Models a filter-column element. It has a required colId, two boolean button flags with defaults,
 * and children drawn from six filter kinds plus an extension list. serialize writes all three
 * attributes in the spreadsheetml namespace, then each child in the order it was appended. Callers
 * pick the filter by appending a child of the right type.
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
public class CT_FilterColumn extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * colId must be set before serialize is called, because a null value throws when it is
	 * written.
	 */
	@Nonnull
	public Long colId;

	/**
	 * Both flags are parsed once per object through BooleanFormatter, hiddenButton from "false"
	 * and showButton from "true".
	 */
	@Nullable
	public Boolean hiddenButton = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showButton = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Seven classes pass this check, together with their subclasses. The check neither enforces
	 * that only one filter is present nor controls where the extension list goes, so append order
	 * decides the output order.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_Filters.class.isAssignableFrom(clazz))
			return true;
		if (CT_Top10.class.isAssignableFrom(clazz))
			return true;
		if (CT_CustomFilters.class.isAssignableFrom(clazz))
			return true;
		if (CT_DynamicFilter.class.isAssignableFrom(clazz))
			return true;
		if (CT_ColorFilter.class.isAssignableFrom(clazz))
			return true;
		if (CT_IconFilter.class.isAssignableFrom(clazz))
			return true;
		if (CT_ExtensionList.class.isAssignableFrom(clazz))
			return true;
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_FilterColumn elem = (CT_FilterColumn) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			
			// All three attributes are always written. With colId 0 and the flags left untouched,
			// colId="0" appears alongside both default flags.
			ser.attribute("","colId", elem.colId.toString());
			ser.attribute("","hiddenButton", elem.hiddenButton.toString());
			ser.attribute("","showButton", elem.showButton.toString());
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_FilterColumn");
			// Errors are printed and swallowed, so serialize returns normally after a failure.
			System.err.println(e);
		}
	}

}
