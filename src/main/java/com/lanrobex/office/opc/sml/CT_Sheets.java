/*
 * Models a sheets container without attributes. serialize opens a tag with a null namespace, has
 * each appended child write itself under its own tag name in insertion order, and closes the tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Sheets extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Sheets() {
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	/**
	 * True only for CT_Sheet or its subclasses. appendMember does not call it, so any element can
	 * still be added.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_Sheet.class.isAssignableFrom(memberClass))
			return true;

		return false;

	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			CT_Sheets elem = (CT_Sheets) element;
			out.startTag(null, endTagName);
			
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				child.serialize(child, out, child.getTagName());
			}
		              
			out.endTag(null, endTagName);

		} catch (Exception e) {
			// Failures are printed and swallowed, so the caller cannot tell that the output is
			// incomplete.
			System.err.println("CT_Sheets");
			System.err.println(e);
		}
	}
	
	
}
