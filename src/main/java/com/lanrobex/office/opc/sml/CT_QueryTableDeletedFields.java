/*
 * Represents a list of deleted query-table fields, an optional count attribute and CT_DeletedField
 * children, written in the spreadsheetml main namespace. serialize emits the start tag, count when
 * it is set, each child in append order through its own serialize, and then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_QueryTableDeletedFields extends OfficeElement {
	private static final long serialVersionUID = -1L;
			/**
			 * count has no default; serialize writes it only when it is set.
			 * Appending CT_DeletedField members does not change it.
			 */
			@Nullable
public Long  count;
	/**
	 * The LinkedList is unsynchronized, and getMembers hands out its live iterator. Changing the
	 * list while serialize is iterating fails with ConcurrentModificationException.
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
		// Only CT_DeletedField and its subclasses pass, and nothing in this class calls the check.
		if (CT_DeletedField.class.isAssignableFrom(memberClass)) {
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
			CT_QueryTableDeletedFields elem= (CT_QueryTableDeletedFields)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			if (elem.count != null) {
				serializer.attribute("", "count", elem.count.toString());
			}
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Failures, including one rethrown by a child, are printed and swallowed, and the
			// output may be left with this element open.
			System.err.println("CT_QueryTableDeletedFields");
			System.err.println(e);
		}
	}
}
