/*
 * Writes a list element in the main spreadsheet namespace with an optional count attribute,
 * followed by its appended children in append order. isValidateMember accepts only CT_I instances.
 * count is set by the caller and is never derived from the number of children.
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
public class CT_colItems extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Starts null, and serialize leaves the count attribute out while it stays null.
	 */
	@Nullable 
	public Long count = null;
	
	@Nonnull 
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * A null member throws NullPointerException at getClass before the CT_I check runs. Subclasses
	 * of CT_I pass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clzz = member.getClass();
		if (CT_I.class.isInstance(member)) { 
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String fieldName){
		try {
		CT_colItems arg = (CT_colItems) obj;
		s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		// For example, count 3 writes count="3" no matter how many children were appended.
		if (arg.count != null)
			s.attribute("", "count", arg.count.toString());
		Iterator<OfficeElement> iterator = arg.getMembers();
		while (iterator.hasNext()) {
		OfficeElement obj_child = iterator.next();
			obj_child.serialize(obj_child, s, obj_child.getTagName());
		}
		s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		}
		catch (Exception e) {
		System.err.println("CT_colItems");
		System.err.println(e);
		// Here failures reach the caller as a RuntimeException carrying the class name and the
		// original cause.
		throw new RuntimeException("CT_colItems", e);
		}
	}
}
