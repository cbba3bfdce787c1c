/*
 * Holds an ordered list of child elements and writes them out as one SpreadsheetML element in the
 * main namespace. appendMember adds children to a linked list, and serialize walks that list
 * through getMembers so that each child writes itself inside the enclosing tag. isValidateMember
 * reports whether a child is a CT_ExternalSheetName, but appendMember never calls it, so any
 * element can be stored and written. Serialization failures are printed to stderr and not
 * rethrown.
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
public class CT_ExternalSheetNames extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_ExternalSheetName and any subclass of it. A null member throws
	 * NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_ExternalSheetName.class.isAssignableFrom(clazz))
			return true;
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			// The element argument is what gets written, not this object. Any other runtime type
			// throws ClassCastException, which the catch below reports.
			CT_ExternalSheetNames elem = (CT_ExternalSheetNames) element;
			ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			// Children are written in the order they were appended, each under its own tag name.
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Tags already written before a failure stay in the serializer's output.
			System.err.println("CT_ExternalSheetNames");
			System.err.println(e);
		}
	}

}
