/*
 * Holds the attributes of one protected range and an ordered list of child elements, and writes
 * them as a single element in the spreadsheetml main namespace. Callers assign the public fields,
 * add children with appendMember, and then call serialize. serialize emits the start tag, the
 * attributes, each child through the child's own serialize and tag name, and then the end tag.
 * isValidateMember accepts only stringType and its subclasses, but appendMember adds children
 * without consulting it.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ProtectedRange extends OfficeElement {
	private static final long serialVersionUID = -1L;
			@Nullable
public String  password;
			@Nonnull
public String  sqref;
			@Nonnull
public String  name;
			@Nullable
public String  securityDescriptor;
			@Nullable
public String  algorithmName;
			@Nullable
public String  hashValue;
			@Nullable
public String  saltValue;
			@Nullable
public Long  spinCount;
	/**
	 * A LinkedList keeps children in append order, which is the order serialize writes them. The
	 * iterator from getMembers is live, so calling remove on it drops that child from this list.
	 */
	@Nonnull
	private java.util.List<OfficeElement> members= new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * isAssignableFrom also accepts subclasses of stringType. A null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass= member.getClass();
		if (stringType.class.isAssignableFrom(memberClass)) {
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
			// The fields are read from element, not from this. An argument that is not a
			// CT_ProtectedRange throws ClassCastException before any output.
			CT_ProtectedRange elem= (CT_ProtectedRange)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Nullable attributes are written only when set; the required fields must be set.
			// A null in a required field throws here and is caught below, and no later
			// attribute, child or end tag is written.
			if (elem.password != null) serializer.attribute("", "password", elem.password.toString());
			serializer.attribute("", "sqref", elem.sqref.toString());
			serializer.attribute("", "name", elem.name.toString());
			if (elem.securityDescriptor != null) serializer.attribute("", "securityDescriptor", elem.securityDescriptor.toString());
			if (elem.algorithmName != null) serializer.attribute("", "algorithmName", elem.algorithmName.toString());
			if (elem.hashValue != null) serializer.attribute("", "hashValue", elem.hashValue.toString());
			if (elem.saltValue != null) serializer.attribute("", "saltValue", elem.saltValue.toString());
			if (elem.spinCount != null) serializer.attribute("", "spinCount", elem.spinCount.toString());
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Errors are printed and swallowed, so after a failure partway through, the start tag
			// stays open and the caller is not told.
			System.err.println("CT_ProtectedRange");
			System.err.println(e);
		}
	}
}
