/*
 * Holds a stream-style property value with a required unnamed attribute, an optional version
 * attribute and a child list, written as one docPropsVTypes-namespace element. isValidateMember
 * rejects every member, though appendMember stores members without checking and serialize writes
 * any that were stored.
 */
package com.lanrobex.office.opc.officeDocument.docPropsVTypes;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @Class: CT_Vstream
 * @description:
 * 该类对应："CT_Vstream" complexType的类实现"
 */
@NotThreadSafe
public class CT_Vstream extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String unnamed;
	/**
	 * When null, serialize writes no version attribute at all rather than an empty one.
	 */
	@Nullable
	public String version;
	// choice
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberType = member.getClass();
		// Returns false for every member.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_Vstream elem = (com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Vstream) element;
			// The tag is written in the docPropsVTypes namespace, while its attributes stay
			// unqualified.
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
			serializer.startTag(prefix, name);
			// unnamed is written with no null check, so it must be set before serialize. A null
			// value throws NullPointerException here, before any child is written.
			serializer.attribute("", "unnamed", elem.unnamed.toString());
			// version is optional
			if (elem.version != null)
				serializer.attribute("", "version", elem.version.toString());

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// Errors print to standard error and are rethrown to the caller.
			System.err.println("CT_Vstream");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
