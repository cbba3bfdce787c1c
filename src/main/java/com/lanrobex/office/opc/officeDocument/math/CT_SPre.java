/*
 * Holds an ordered child list, accepts CT_SPrePr and CT_OMathArg as valid children, and writes the
 * list inside a single tag in the Office Math namespace. Callers check validity separately,
 * because appendMember checks nothing.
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
public class CT_SPre extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Returns the list's own iterator, so removing through it alters this element, and adding
	 * while iterating invalidates it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * True for an instance of either type or a subclass of it, false otherwise. A null member
	 * throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_SPrePr.class.isInstance(member))
			return true;
		if(CT_OMathArg.class.isInstance(member))
			return true;
		if(CT_OMathArg.class.isInstance(member))
			return true;
		if(CT_OMathArg.class.isInstance(member))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			// The children come from the cast argument, not from this, so passing another CT_SPre
			// writes that one's children.
			CT_SPre elem = (CT_SPre) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Failures are only printed, and the caller cannot tell that output was cut short.
			System.err.println("CT_SPre");
			System.err.println(e);
		}
	}

}
