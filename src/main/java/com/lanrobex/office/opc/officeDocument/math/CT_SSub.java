/*
 * Holds an ordered child list, accepts CT_SSubPr and CT_OMathArg subclasses as valid, and writes
 * them in append order inside a math-namespace tag named by the caller.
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
public class CT_SSub extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Order of appending decides output order, and nothing rejects or deduplicates entries.
	 */
	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * isAssignableFrom matches the runtime class or any superclass of it listed here, so
	 * subclasses pass. Null throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_SSubPr.class.isAssignableFrom(memberClass))
			return true;
		if(CT_OMathArg.class.isAssignableFrom(memberClass))
			return true;
		if(CT_OMathArg.class.isAssignableFrom(memberClass))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_SSub elem = (CT_SSub) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				// Each child writes its own subtree before the next child starts, keeping the
				// output nested depth-first.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// The exception is printed, not propagated, so partial XML can remain in the
			// serializer.
			System.err.println("CT_SSub");
			System.err.println(e);
		}
	}

}
