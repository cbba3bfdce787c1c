/*
 * Represents a query cache element, an optional count attribute followed by CT_Query children,
 * written in the spreadsheetml main namespace. serialize emits the start tag, count when it is
 * assigned, each child in append order through its own serialize, and then the end tag.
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
public class CT_QueryCache extends OfficeElement {
	private static final long serialVersionUID = -1L;
			/**
			 * count is not derived from the list. Appending three queries leaves it null unless a
			 * caller sets it to 3.
			 */
			@Nullable
public Long  count;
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
		// Only CT_Query and its subclasses pass. appendMember adds any element without this check.
		if (CT_Query.class.isAssignableFrom(memberClass)) {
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
			CT_QueryCache elem= (CT_QueryCache)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// count is optional and is written only when assigned. The catch reports
			// serializer errors instead of propagating, so the caller sees no error.
			if (elem.count != null) {
				serializer.attribute("", "count", elem.count.toString());
			}
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				// A CT_Query child rethrows its failures as RuntimeException, which the catch
				// below then prints and swallows.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_QueryCache");
			System.err.println(e);
		}
	}
}
