/*
 * Holds child elements in append order and writes them inside one math-namespace element, each
 * child under its own tag name. isValidateMember reports whether a child is a CT_Char, CT_LimLoc,
 * CT_OnOff or CT_CtrlPr instance, but appendMember never consults it, so callers must filter
 * before appending.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_NaryPr extends OfficeElement {

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}
	
	/**
	 * A null member throws NullPointerException from getClass() before any type check runs.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_Char.class.isInstance(member)) return true;
		if(CT_LimLoc.class.isInstance(member)) return true;
		if(CT_OnOff.class.isInstance(member)) return true;
		if(CT_OnOff.class.isInstance(member)) return true;
		if(CT_OnOff.class.isInstance(member)) return true;
		if(CT_CtrlPr.class.isInstance(member)) return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String tagName) {
		try {
			CT_NaryPr alias = (CT_NaryPr) e;
			s.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> iter = alias.getMembers();
			while(iter.hasNext()) {
				OfficeElement elem = iter.next();
				// Each child is passed as both receiver and e, so nested elements recurse through
				// their own serialize methods.
				elem.serialize(elem, s, elem.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch(Exception ex) {
			System.err.println("CT_NaryPr");
			System.err.println(ex);
		}
	}

	private static final long serialVersionUID = -1L;
	
}
