/*
 * Represents a query element that carries a required mdx attribute and CT_Tuples children, and
 * writes it in the spreadsheetml main namespace. serialize writes the start tag, mdx, each
 * appended child in order through that child's serialize and tag name, and then the end tag.
 * Unlike the protected-range classes, it passes failures on to the caller.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Query extends OfficeElement {
	private static final long serialVersionUID = -1L;
			@Nonnull
public String  mdx;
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
		// Only CT_Tuples and its subclasses pass, and appendMember does not call this check.
		if (CT_Tuples.class.isAssignableFrom(memberClass)) {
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
			CT_Query elem= (CT_Query)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// mdx must be set before serializing. A null throws, the catch prints the class name
			// and exception, and rethrows it to the caller unchecked.
			serializer.attribute("", "mdx", elem.mdx.toString());
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				// A child that throws ends the loop, and its exception is wrapped below. When this
				// query is a child of a CT_QueryCache, that wrapper is printed again there and
				// swallowed.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_Query");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
