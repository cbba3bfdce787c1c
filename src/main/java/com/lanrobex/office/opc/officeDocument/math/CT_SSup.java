/*
 * Keeps an ordered child list, accepts CT_SSupPr and CT_OMathArg (or subclasses) as valid, and
 * writes the children inside a single tag in the Office Math namespace.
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
public class CT_SSup extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Insertion order is output order, and no type check runs here.
	 */
	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * Returns true for instances of either type, false otherwise. A null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_SSupPr.class.isInstance(member))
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
			// Passing any element other than a CT_SSup triggers a ClassCastException before any
			// tag is written, and the catch prints it.
			CT_SSup elem = (CT_SSup) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Only standard error shows the failure, and the method returns normally.
			System.err.println("CT_SSup");
			System.err.println(e);
		}
	}

}
