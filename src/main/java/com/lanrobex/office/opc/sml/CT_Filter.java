/*
 * Models a filter element with a single string attribute, val, and a list of children. serialize
 * writes val in the spreadsheetml namespace, then writes any children in insertion order.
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
public class CT_Filter extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member, so no child type is accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_Filter elem = (CT_Filter) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			
			// val is written without a null test even though it is marked Nullable. A null val
			// throws here and ends in the catch below, after the start tag has already been
			// written.
			ser.attribute("","val", elem.val.toString());
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Filter");
			// The failure is printed and not rethrown.
			System.err.println(e);
		}
	}

}
