/*
 * Holds child elements in append order, accepts CT_OnOff, CT_Script, CT_Style and CT_ManualBreak
 * as valid children, and serializes them, nested depth-first, inside one math-namespace tag.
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
public class CT_RPR extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * getClass runs before any check, so a null member throws NullPointerException. Subclasses of
	 * the listed types also pass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_OnOff.class.isInstance(member))
			return true;
		if(CT_OnOff.class.isInstance(member))
			return true;
		if(CT_Script.class.isInstance(member))
			return true;
		if(CT_Style.class.isInstance(member))
			return true;
		if(CT_ManualBreak.class.isInstance(member))
			return true;
		if(CT_OnOff.class.isInstance(member))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			// The children come from the argument, so a non-CT_RPR element causes a
			// ClassCastException, which the catch prints.
			CT_RPR elem = (CT_RPR) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The caller returns normally, and any output already written stays in the serializer.
			System.err.println("CT_RPR");
			System.err.println(e);
		}
	}

}
