/*
 * Keeps children in insertion order, accepts only CT_CtrlPr or a subclass as valid, and writes the
 * children as nested XML inside a tag in the Office Math namespace.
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
public class CT_SSubPr extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * The iterator reads the live list, so changes made through it or via appendMember affect this
	 * element directly.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * Returns true only for CT_CtrlPr or a subclass, false for anything else. A null argument
	 * throws NullPointerException.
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
			CT_SSubPr elem = (CT_SSubPr) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Iteration follows append order, so two children added as a then b are written as a
			// then b.
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Errors are logged to standard error only, and the end tag may be missing.
			System.err.println("CT_SSubPr");
			System.err.println(e);
		}
	}

}
