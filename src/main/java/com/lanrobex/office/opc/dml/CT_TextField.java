/*
 * Models a text-field element with a required id, an optional type and ordered child elements, and
 * writes it to an XmlSerializer in the drawingml main namespace. Callers set id and type directly
 * and add children with appendMember, then call serialize. serialize writes the attributes,
 * delegates each child to its own serialize under the child's tag name, and closes the element.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextField extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attr id
	@Nonnull
	public String id;
	// attr type
	@Nullable
	public String type;

	/**
	 * The iterator from getMembers is the list's own, so its remove() deletes a child from this
	 * element.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends without checking isValidateMember.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts character properties, paragraph properties and stringType members, including
	 * subclasses.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here, before any type test runs.
		Class<? extends OfficeElement> clazz = member.getClass();
		// check the member classes for validation
		if (CT_TextCharacterProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (stringType.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try {
				// The fields written come from element, not this. An element of another class
				// throws ClassCastException at this cast.
				CT_TextField self = (CT_TextField) element;
				serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
				// id is required and written without a null check; type is optional and omitted
				// when null.
				serializer.attribute("", "id", self.id.toString());
				if (self.type != null)
					serializer.attribute("", "type", self.type.toString());
				for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
					OfficeElement child = it.next();
					child.serialize(child, serializer, child.getTagName());
				}
				serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			} catch (Exception e) {
				System.err.println("CT_TextField");
				System.err.println(e);
			}
	}
}
