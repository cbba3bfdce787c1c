/*
 * Holds the children of one XML element in a linked list and writes them under the diagram
 * namespace, with no attributes. appendMember checks nothing, so callers test with
 * isValidateMember first. serialize opens the tag, has each child write itself, then closes the
 * tag.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Layout variables of a node.
 */
@NotThreadSafe
public class CT_LayoutVariablePropertySet extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * This is a live list: the getMembers iterator walks it directly, so calling its remove()
	 * changes what serialize writes later.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_ChildMax, CT_ChildPref, CT_Direction and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_ChildMax.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ChildPref.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Direction.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// The data is read from me, not this, and an argument of another type fails this cast
			// inside the try.
			CT_LayoutVariablePropertySet elem = (CT_LayoutVariablePropertySet) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
		} catch (Exception e) {
			System.err.println("CT_LayoutVariablePropertySet");
			System.err.println(e);
			// A failure from the cast, the serializer or any child is printed to standard error
			// and then rethrown unchecked, with this class name as the message.
			throw new IllegalStateException("CT_LayoutVariablePropertySet", e);
		}
	}
}
