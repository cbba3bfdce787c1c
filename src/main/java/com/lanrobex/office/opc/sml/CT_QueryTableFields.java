/*
 * Represents the query-table field list, a count attribute and CT_QueryTableField children,
 * written in the spreadsheetml main namespace. serialize emits the start tag, count, each child in
 * append order through its own serialize, and then the end tag. Any failure is rethrown wrapped in
 * a RuntimeException whose message is the class name.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * class CT_QueryTableFields
 */
@NotThreadSafe
public class CT_QueryTableFields extends OfficeElement {
	private static final long serialVersionUID = -1L;
			/**
			 * Starts from a value the formatter parses from "0", and appendMember never updates
			 * it. It is written on every call, so setting it to null makes serialize throw before
			 * any child is written.
			 */
			@Nullable
public Long  count = ITypeFormatter.LongFormatter.valueOf("0");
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
		// Only CT_QueryTableField and its subclasses pass, and appendMember does not apply this
		// check.
		if (CT_QueryTableField.class.isAssignableFrom(memberClass)) {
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
			CT_QueryTableFields elem= (CT_QueryTableFields)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			serializer.attribute("", "count", elem.count.toString());
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_QueryTableFields");
			System.err.println(e);
			throw new RuntimeException("CT_QueryTableFields", e);
		}
	}
}
