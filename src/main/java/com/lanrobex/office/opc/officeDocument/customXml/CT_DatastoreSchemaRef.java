/*
 * Models a schema reference with a required uri attribute and a list of child elements, written as
 * one customXml-namespace XML element. isValidateMember rejects every member, yet appendMember
 * stores any element without checking. serialize writes all stored children in insertion order
 * after the uri attribute.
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
 * @Class: CT_DatastoreSchemaRef
 * @description:
 * 该类对应："CT_DatastoreSchemaRef" complexType的类实现"
 */
@NotThreadSafe
public class CT_DatastoreSchemaRef extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String uri;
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
		// Returns false for any member, so no child type counts as valid here.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_DatastoreSchemaRef elem = (com.lanrobex.office.opc.officeDocument.customXml.CT_DatastoreSchemaRef) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";
			serializer.startTag(prefix, name);
			serializer.attribute(prefix, "uri", elem.uri.toString());

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// Errors, including a null uri, are printed to standard error, and the method returns
			// normally without rethrowing, unlike CT_DatastoreItem.
			System.err.println("CT_DatastoreSchemaRef");
			System.err.println(e);
		}
	}
}
