/*
 * Models a file-sharing element made of a read-only-recommended flag, optional user-name,
 * password, algorithm, hash, salt and spin-count attributes, and a list of child elements. Callers
 * set the fields directly and add children with appendMember, which keeps them in insertion order.
 * serialize writes every attribute first, since the serializer takes attributes only before any
 * child tag, and then writes each child under its own tag name. isValidateMember rejects every
 * class, but appendMember never consults it. Any exception during writing is printed to stderr and
 * swallowed.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FileSharing extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public Boolean readOnlyRecommended = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public String userName;

	@Nullable
	public String reservationPassword;

	@Nullable
	public String algorithmName;

	@Nullable
	public String hashValue;

	@Nullable
	public String saltValue;

	/**
	 * Written as its decimal string, so 100000 becomes spinCount="100000".
	 */
	@Nullable
	public Long spinCount;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * No child class is accepted here.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here before the result is returned.
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			// The element argument is written rather than this object. Passing any other type
			// throws ClassCastException, which the catch below reports.
			CT_FileSharing elem = (CT_FileSharing) element;
			// This tag is started with a null namespace, unlike the namespaced siblings. endTag
			// must pass the same null to match.
			ser.startTag(null, name);

			// Optional attributes are written only when set. Only readOnlyRecommended has an
			// initial value.
			ser.attribute("", "readOnlyRecommended", elem.readOnlyRecommended.toString());
			if (elem.userName != null)
				ser.attribute("", "userName", elem.userName.toString());
			if (elem.reservationPassword != null)
				ser.attribute("", "reservationPassword", elem.reservationPassword.toString());
			if (elem.algorithmName != null)
				ser.attribute("", "algorithmName", elem.algorithmName.toString());
			if (elem.hashValue != null)
				ser.attribute("", "hashValue", elem.hashValue.toString());
			if (elem.saltValue != null)
				ser.attribute("", "saltValue", elem.saltValue.toString());
			if (elem.spinCount != null)
				ser.attribute("", "spinCount", elem.spinCount.toString());

			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while (iter.hasNext()) {
				child = iter.next();
				// Children follow the attributes, in append order.
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag(null, name);
		} catch (Exception e) {
			System.err.println("CT_FileSharing");
			System.err.println(e);
		}
	}

}
