/*
 * Groups tab stop elements under one DrawingML list element. Tab stops are appended in order, and
 * serialize writes each one under its own tag name inside this element's caller-named tag, so
 * output order equals append order.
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
public class CT_TextTabStopList extends OfficeElement {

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
	 * True for CT_TextTabStop and its subclasses only; a null element throws NullPointerException
	 * at getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		@SuppressWarnings("unchecked")
		java.lang.Class<OfficeElement> cls = (Class<OfficeElement>) element.getClass();
		if (CT_TextTabStop.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			CT_TextTabStopList instance = (CT_TextTabStopList) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				// With no members appended the loop does nothing and only the open and close tags
				// are written.
				OfficeElement e = eleIter.next();
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextTabStopList");
			System.err.println(e);
			throw new RuntimeException("CT_TextTabStopList", e);
		}
	}
}
