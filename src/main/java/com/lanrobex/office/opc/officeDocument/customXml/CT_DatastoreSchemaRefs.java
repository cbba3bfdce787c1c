/*
 * Groups schema references into one element in the customXml namespace, with no attributes of its
 * own. Children are appended in order. serialize writes each one by calling that child's own
 * serialize with its tag name, between this element's start and end tags. isValidateMember accepts
 * only CT_DatastoreSchemaRef and its subclasses, and appendMember does not consult it.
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
 * @Class: CT_DatastoreSchemaRefs
 * @description:
 * 该类对应："CT_DatastoreSchemaRefs" complexType的类实现"
 */
@NotThreadSafe
public class CT_DatastoreSchemaRefs extends OfficeElement {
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
		if ((com.lanrobex.office.opc.officeDocument.customXml.CT_DatastoreSchemaRef.class
				.isAssignableFrom(memberType)))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_DatastoreSchemaRefs elem = (com.lanrobex.office.opc.officeDocument.customXml.CT_DatastoreSchemaRefs) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";
			serializer.startTag(prefix, name);

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// Any exception while writing is printed to standard error and swallowed, so the
			// method returns normally even when the end tag was never written.
			System.err.println("CT_DatastoreSchemaRefs");
			System.err.println(e);
		}
	}
}
