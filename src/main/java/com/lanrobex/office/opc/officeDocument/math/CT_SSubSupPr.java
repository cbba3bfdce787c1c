/*
 * Holds children in order, recognizes CT_OnOff and CT_CtrlPr instances as valid, and serializes
 * the list inside one math-namespace tag under the caller's tag name.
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
public class CT_SSubSupPr extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends with no validation, so duplicates and unexpected types are stored as given.
	 */
	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * isInstance also matches subclasses. Null still throws, because getClass is called first.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_OnOff.class.isInstance(member))
			return true;
		if(CT_CtrlPr.class.isInstance(member))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_SSubSupPr elem = (CT_SSubSupPr) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				// The child passes itself, so its serialize reads its own members.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// A ClassCastException or serializer failure is printed under this label and then
			// discarded.
			System.err.println("CT_SSubSupPr");
			System.err.println(e);
		}
	}

}
