/*
 * Carries four optional string attributes and an ordered list of child elements, and writes them
 * as one XML element in the main spreadsheet namespace. Callers set the attributes directly as
 * public fields, append children, then call serialize.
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
public class CT_WorksheetSource extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * All four attributes start null and are optional. An attribute left null is not written
	 * when serializing.
	 */
	@Nullable 
	public String ref = null;
	@Nullable 
	public String name = null;
	@Nullable 
	public String sheet = null;
	@Nullable 
	public String id = null;
	
	/**
	 * Children are kept and written in append order.
	 */
	@Nonnull 
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Returns false for every non-null member. A null member throws NullPointerException at
	 * getClass, and appendMember does not consult this method.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clzz = member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String fieldName){
		// Exceptions are printed to standard error and rethrown. The start tag may already
		// have been written.
		try {
		CT_WorksheetSource arg = (CT_WorksheetSource) obj;
		// The start and end tags pass the same namespace URI and name, which XmlPull's endTag
		// requires to match the open tag.
		s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		if (arg.ref != null) s.attribute("", "ref", arg.ref.toString());
		if (arg.name != null) s.attribute("", "name", arg.name.toString());
		if (arg.sheet != null) s.attribute("", "sheet", arg.sheet.toString());
		// Only id is written in the relationships namespace, so it comes out qualified, while the
		// other three are plain attributes.
		if (arg.id != null) s.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", arg.id.toString());
		Iterator<OfficeElement> iterator = arg.getMembers();
		while (iterator.hasNext()) {
		OfficeElement obj_child = iterator.next();
			obj_child.serialize(obj_child, s, obj_child.getTagName());
		}
		s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", fieldName);
		}
		catch (Exception e) {
		System.err.println("CT_WorksheetSource");
		System.err.println(e);
		throw new RuntimeException(e);
		}
	}
}
