/*
 * Writes a DrawingML list-style element. Appended members are kept in a linked list, and serialize
 * writes each one under its own tag name between this element's start and end tags.
 * isValidateMember classifies members by type, but appendMember never calls it, so any element is
 * kept. Serialization errors go to standard error and are swallowed.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextListStyle extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Set once at construction and never reassigned, so the list is never null, only empty until
	 * the first append.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		// The iterator reads the live list, so appending while iterating makes the next call to
		// next throw ConcurrentModificationException.
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * The result depends only on the member's type: paragraph properties or an extension list,
	 * including subclasses. Position and count are not checked.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here instead of returning false.
		Class<? extends OfficeElement> clazz = member.getClass();
		// check the member classes for validation
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextParagraphProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try {
				// Any other element type fails this cast, and the exception is caught below before
				// anything is written.
				CT_TextListStyle self = (CT_TextListStyle) element;
				serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
				// Children are emitted in append order under their own tag names, so the list's
				// order is the output order.
				for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
					OfficeElement child = it.next();
					child.serialize(child, serializer, child.getTagName());
				}
				serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			} catch (Exception e) {
				// The exception is not rethrown, so callers cannot tell output was cut short, and
				// the end tag may be missing.
				System.err.println("CT_TextListStyle");
				System.err.println(e);
			}
	}
}
