/*
 * Holds the pivot areas of an AutoSort scope and writes them as one spreadsheetml element, with
 * children in append order. isValidateMember passes only CT_PivotArea or a subclass, while
 * appendMember stores whatever it is given. serialize works on the me argument. Any failure inside
 * it, from the cast to a child's own serialize, is printed to standard error and rethrown as a
 * RuntimeException carrying the class name.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Scope of a PivotTable AutoSort.
 */
@NotThreadSafe
public class CT_AutoSortScope extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator walks the live list, so appending while serialize iterates makes the LinkedList
	 * iterator throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_PivotArea and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_PivotArea.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_AutoSortScope elem = (CT_AutoSortScope) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_AutoSortScope");
			System.err.println(e);
			throw new RuntimeException("CT_AutoSortScope", e);
		}
	}
}
