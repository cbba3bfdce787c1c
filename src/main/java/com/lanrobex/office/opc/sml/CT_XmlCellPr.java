/*
 * Writes an element with id and uniqueName attributes in the main spreadsheet namespace, followed
 * by appended children in append order. isValidateMember admits CT_XmlPr and extension-list
 * children.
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
public class CT_XmlCellPr extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default and is written unconditionally, so it must be set before serialize.
	 */
	@Nonnull 
	public Long id;
	/**
	 * Starts null, yet serialize writes it without a check, so serialize completes only once it
	 * has been assigned.
	 */
	@Nullable 
	public String      uniqueName = null;
	
	@Nonnull 
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Uses isInstance, so null gives false and subclasses of the two listed classes pass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement clzz = member;
		if (CT_XmlPr.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_ExtensionList.class.isInstance(clzz)) { 
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String fieldName){
		try {
		CT_XmlCellPr arg = (CT_XmlCellPr) obj;
		s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		s.attribute("", "id", arg.id.toString());
		s.attribute("", "uniqueName", arg.uniqueName.toString());
		Iterator<OfficeElement> iterator = arg.getMembers();
		while (iterator.hasNext()) {
		OfficeElement obj_child = iterator.next();
			obj_child.serialize(obj_child, s, obj_child.getTagName());
		}
		s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		}
		catch (Exception e) {
		// The exception stops here after being printed, and the caller gets a normal return.
		System.err.println("CT_XmlCellPr");
		System.err.println(e);
		}
	}
}
