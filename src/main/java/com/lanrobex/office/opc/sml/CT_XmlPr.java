/*
 * Writes an element with mapId, xpath and xmlDataType attributes and its appended children in the
 * main spreadsheet namespace. Only extension-list children pass isValidateMember.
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
public class CT_XmlPr extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * All three attributes are written with no null check, so each must be assigned first. xpath
	 * and xmlDataType start null.
	 */
	@Nonnull 
	public Long mapId;
	@Nonnull 
	public String      xpath = null;
	@Nonnull 
	public String      xmlDataType = null;
	
	@Nonnull 
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * An isInstance test, so null returns false and subclasses of CT_ExtensionList pass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement clzz = member;
		if (CT_ExtensionList.class.isInstance(clzz)) { 
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String fieldName){
		try {
		CT_XmlPr arg = (CT_XmlPr) obj;
		s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		s.attribute("", "mapId", arg.mapId.toString());
		s.attribute("", "xpath", arg.xpath.toString());
		s.attribute("", "xmlDataType", arg.xmlDataType.toString());
		// Children follow the attributes in append order, and each child names its own tag.
		Iterator<OfficeElement> iterator = arg.getMembers();
		while (iterator.hasNext()) {
		OfficeElement obj_child = iterator.next();
			obj_child.serialize(obj_child, s, obj_child.getTagName());
		}
		s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		}
		catch (Exception e) {
		// Printed only, so the caller sees a normal return.
		System.err.println("CT_XmlPr");
		System.err.println(e);
		}
	}
}
