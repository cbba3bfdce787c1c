/*
 * Wraps a DrawingML spacing value whose child is a percentage or a point spacing element. Members
 * are appended in order, isValidateMember reports whether a candidate has one of those types, and
 * serialize writes the caller-named tag around each member's own serialization under that member's
 * tag name.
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
public class CT_TextSpacing extends OfficeElement {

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
	 * True only for CT_TextSpacingPercent, CT_TextSpacingPoint or their subclasses; a null element
	 * throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		@SuppressWarnings("unchecked")
		java.lang.Class<OfficeElement> cls = (Class<OfficeElement>) element.getClass();
		if (CT_TextSpacingPercent.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextSpacingPoint.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			CT_TextSpacing instance = (CT_TextSpacing) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				// Each child chooses its own tag through getTagName, while this element's tag
				// comes from the caller; a child that throws lands in the catch below and is
				// wrapped again.
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			// Errors are printed and then rethrown, so the caller can tell that the element
			// is incomplete.
			System.err.println("CT_TextSpacing");
			System.err.println(e);
			throw new IllegalStateException("CT_TextSpacing", e);
		}
	}
}
