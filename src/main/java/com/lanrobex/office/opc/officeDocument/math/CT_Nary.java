/*
 * Keeps child elements in append order and writes them as one element in the Office Open XML math
 * namespace, each child serialized under its own tag name between the start and end tags.
 * appendMember stores anything it is given; isValidateMember is a separate check for CT_NaryPr or
 * CT_OMathArg that appendMember does not call, so any filtering is up to the caller.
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
public class CT_Nary extends OfficeElement {

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_NaryPr.class.isInstance(member)) return true;
		if(CT_OMathArg.class.isInstance(member)) return true;
		if(CT_OMathArg.class.isInstance(member)) return true;
		if(CT_OMathArg.class.isInstance(member)) return true;
		return false;
	}

	/**
	 * Writes the argument e, not this. A non-CT_Nary argument or any serializer error is caught,
	 * printed to standard error and not rethrown, so the end tag can be missing from the output.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String tagName) {
		try {
			CT_Nary alias = (CT_Nary) e;
			s.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			Iterator<OfficeElement> iter = alias.getMembers();
			while(iter.hasNext()) {
				OfficeElement elem = iter.next();
				elem.serialize(elem, s, elem.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch(Exception ex) {
			System.err.println("CT_Nary");
			System.err.println(ex);
		}
	}

	private static final long serialVersionUID = -1L;
	
}
