/*
 * Stores children in insertion order, treats CT_OnOff or CT_CtrlPr (or their subclasses) as valid,
 * and serializes the children inside one tag in the Office Math namespace.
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
public class CT_RadPr extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * No validation happens here, and duplicate children are kept and written twice.
	 */
	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * isAssignableFrom on the runtime class matches any subclass, the same as isInstance for
	 * non-null input. Null throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_OnOff.class.isAssignableFrom(memberClass))
			return true;
		if(CT_CtrlPr.class.isAssignableFrom(memberClass))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_RadPr elem = (CT_RadPr) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				// Each child receives itself and its own tag name, so nested elements recurse
				// depth-first into the same serializer.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The error is printed and swallowed, and tags opened before the failure stay unclosed
			// in the output.
			System.err.println("CT_RadPr");
			System.err.println(e);
		}
	}

}
