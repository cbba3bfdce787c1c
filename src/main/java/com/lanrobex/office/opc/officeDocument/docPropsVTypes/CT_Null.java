/*
 * Represents a null property value as an element in the docPropsVTypes namespace with no
 * attributes. isValidateMember returns false for any member, while appendMember stores anything
 * without checking. serialize emits the stored children in insertion order, so with no appended
 * members the element is written empty.
 */
package com.lanrobex.office.opc.officeDocument.docPropsVTypes;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @Class: CT_Null
 * @description:
 * 该类对应："CT_Null" complexType的类实现"
 */
@NotThreadSafe
public class CT_Null extends OfficeElement {
	private static final long serialVersionUID = -1L;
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
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_Null elem = (com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Null) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
			serializer.startTag(prefix, name);

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// A failure while writing is reported only on standard error. The method returns
			// without rethrowing, leaving the serializer wherever it stopped.
			System.err.println("CT_Null");
			System.err.println(e);
		}
	}
}
