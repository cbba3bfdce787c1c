/*
 * Holds one datastore item: an itemID attribute plus an ordered list of child elements, written
 * out as a single XML element in the customXml namespace. Children are added with appendMember and
 * read back in insertion order through getMembers. serialize walks that same list and lets each
 * child write itself under its own tag name. isValidateMember accepts only CT_DatastoreSchemaRefs
 * or its subclasses, but appendMember does not call it, so checking is left to callers.
 */
package com.lanrobex.office.opc.officeDocument.customXml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @Class: CT_DatastoreItem
 * @description:
 * 该类对应："CT_DatastoreItem" complexType的类实现"
 */
@NotThreadSafe
public class CT_DatastoreItem extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Written by serialize as an attribute qualified with the customXml namespace, unlike the
	 * unqualified attributes of the docPropsVTypes classes. It must be set before serializing: a
	 * null value makes toString throw, and serialize then fails with a wrapped RuntimeException.
	 */
	@Nonnull
	public String itemID;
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
		if ((com.lanrobex.office.opc.officeDocument.customXml.CT_DatastoreSchemaRefs.class
				.isAssignableFrom(memberType)))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_DatastoreItem elem = (com.lanrobex.office.opc.officeDocument.customXml.CT_DatastoreItem) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";
			serializer.startTag(prefix, name);
			serializer.attribute(prefix, "itemID", elem.itemID.toString());

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			System.err.println("CT_DatastoreItem");
			System.err.println(e);
			throw new RuntimeException("CT_DatastoreItem", e);
		}
	}
}
