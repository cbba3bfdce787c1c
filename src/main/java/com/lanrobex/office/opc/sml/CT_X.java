/*
 * Writes one element in the main spreadsheet namespace with a single integer attribute v, followed
 * by any appended children in append order.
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
public class CT_X extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Defaults to 0, parsed through the shared integer formatter, so v is written even if never
	 * assigned. If it is set to null, toString throws, and serialize catches and prints that.
	 */
	@Nullable 
	public Integer v = com.lanrobex.office.opc.base.ITypeFormatter.IntegerFormatter.valueOf("0"); 
	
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
		CT_X arg = (CT_X) obj;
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
		// Failures are printed to standard error and not rethrown. The method returns normally
		// with whatever had already been written.
		System.err.println("CT_X");
		System.err.println(e);
		}
	}
}
