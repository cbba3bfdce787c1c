/*
 * Writes one element in the main spreadsheet namespace with a string attribute v, then its
 * appended children in append order.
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
public class CT_XStringElement extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default and is written without a null check, so it must be assigned before serialize
	 * is called.
	 */
	@Nonnull 
	public String v;
	
	@Nonnull 
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Gives false for every non-null member.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clzz = member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String fieldName){
		try {
		CT_XStringElement arg = (CT_XStringElement) obj;
		s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		s.attribute("", "v", arg.v.toString());
		Iterator<OfficeElement> iterator = arg.getMembers();
		while (iterator.hasNext()) {
		OfficeElement obj_child = iterator.next();
			obj_child.serialize(obj_child, s, obj_child.getTagName());
		}
		s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		}
		catch (Exception e) {
		// Errors go only to standard error, and the caller sees a normal return.
		System.err.println("CT_XStringElement");
		System.err.println(e);
		}
	}
}
