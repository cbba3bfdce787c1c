/*
 * Stores child elements in order, counts only CT_CtrlPr and its subclasses as valid, and
 * serializes the children inside one Office Math namespace tag.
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
public class CT_SPrePr extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Children of any type, or null, can be appended, because this does not call isValidateMember.
	 */
	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * Uses the runtime class, so null throws, and any subclass of CT_CtrlPr also returns true.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_CtrlPr.class.isAssignableFrom(memberClass))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_SPrePr elem = (CT_SPrePr) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// With no children, only an empty start and end tag pair under tagName is written.
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Any exception, such as a wrong element type, is printed and swallowed.
			System.err.println("CT_SPrePr");
			System.err.println(e);
		}
	}

}
