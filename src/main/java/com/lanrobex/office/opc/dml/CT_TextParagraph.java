/*
 * Models a DrawingML text paragraph as an ordered list of child elements and writes it out as XML.
 * Children are added with appendMember, and isValidateMember reports whether a candidate has an
 * accepted type. serialize opens the caller-named tag, writes each child in insertion order under
 * the child's own tag name, then closes the tag.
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
public class CT_TextParagraph extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts paragraph properties, regular runs, line breaks, fields and character properties,
	 * including their subclasses because isAssignableFrom is used; a null element throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		@SuppressWarnings("unchecked")
		java.lang.Class<OfficeElement> cls = (Class<OfficeElement>) element.getClass();
		if (CT_TextParagraphProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_RegularTextRun.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextLineBreak.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextField.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextCharacterProperties.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			// A non-paragraph element fails this cast with ClassCastException, which the catch
			// below wraps in IllegalStateException.
			CT_TextParagraph instance = (CT_TextParagraph) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextParagraph");
			System.err.println(e);
			throw new IllegalStateException("CT_TextParagraph", e);
		}
	}
}
