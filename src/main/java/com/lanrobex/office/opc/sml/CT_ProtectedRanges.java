/*
 * Groups protected-range elements under one spreadsheetml element that has no attributes of its
 * own. Children added with appendMember are written in append order between the start and end
 * tags, each by its own serialize. isValidateMember accepts CT_ProtectedRange and its subclasses,
 * but appendMember does not apply it.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ProtectedRanges extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * The list is unsynchronized. Appending while serialize walks the iterator makes the
	 * LinkedList iterator throw ConcurrentModificationException.
	 */
	@Nonnull
	private java.util.List<OfficeElement> members= new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass= member.getClass();
		if (CT_ProtectedRange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			CT_ProtectedRanges elem= (CT_ProtectedRanges)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
				Iterator<OfficeElement> iterator= elem.getMembers();
				while (iterator.hasNext()) {
					OfficeElement child = iterator.next();
					child.serialize(child, serializer, child.getTagName());
				}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Any failure, including one rethrown by a child, is printed and swallowed, and the
			// element is left unclosed.
			System.err.println("CT_ProtectedRanges");
			System.err.println(e);
		}
	}
}
