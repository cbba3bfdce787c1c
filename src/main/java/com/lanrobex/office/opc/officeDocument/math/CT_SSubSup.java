/*
 * Collects child elements, accepts CT_SSubSupPr and CT_OMathArg (or subclasses) as valid, and
 * writes the children in append order within a single Office Math namespace tag. Appending and
 * validating are separate calls, so the caller chooses whether to check.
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
public class CT_SSubSup extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * The element is added at the end without any check, so invalid or null children are kept.
	 */
	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * The first matching check returns true, and a type that matches none returns false. Null
	 * throws at getClass before any test.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_SSubSupPr.class.isAssignableFrom(memberClass))
			return true;
		if(CT_OMathArg.class.isAssignableFrom(memberClass))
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
			CT_SSubSup elem = (CT_SSubSup) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Children serialize recursively, each under its own getTagName value rather than
			// tagName.
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// A failure mid-loop leaves earlier children written and the end tag unwritten, and
			// the caller is not told.
			System.err.println("CT_SSubSup");
			System.err.println(e);
		}
	}

}
