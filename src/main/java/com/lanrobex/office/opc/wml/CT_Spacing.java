/*
 * Holds the optional attributes of a wml spacing element and writes them through an XmlSerializer.
 * serialize casts its argument to CT_Spacing and opens a tag in the wordprocessingml namespace
 * under the name the caller passes. It then writes each non-null field as an attribute, hands
 * every appended child to that child's own serialize under the child's tag name, and closes the
 * tag. appendMember does not consult isValidateMember, so whatever is appended is written.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Spacing element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_Spacing extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String before;
	/**
	 * Unlike the String fields, a Long is written through Long.toString, so 12 becomes the
	 * attribute text 12 with nothing added.
	 */
	@Nullable
	public Long beforeLines;
	@Nullable
	public String beforeAutospacing;
	@Nullable
	public String after;
	@Nullable
	public Long afterLines;
	@Nullable
	public String afterAutospacing;
	@Nullable
	public String line;
	@Nullable
	public String lineRule;
	/**
	 * Never null itself; appendMember stores a null entry too, and serialize then throws
	 * NullPointerException at that entry, which the catch below prints.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Iterates the live list, so appending while an iteration runs makes that iterator throw
	 * ConcurrentModificationException on its next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child element. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// A wrong type fails here with ClassCastException, before startTag, so nothing at all
			// is written for it.
			CT_Spacing elem = (CT_Spacing) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.before != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "before", elem.before.toString());
			}
			if (elem.beforeLines != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "beforeLines", elem.beforeLines.toString());
			}
			if (elem.beforeAutospacing != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "beforeAutospacing", elem.beforeAutospacing.toString());
			}
			if (elem.after != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "after", elem.after.toString());
			}
			if (elem.afterLines != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "afterLines", elem.afterLines.toString());
			}
			if (elem.afterAutospacing != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "afterAutospacing", elem.afterAutospacing.toString());
			}
			if (elem.line != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "line", elem.line.toString());
			}
			if (elem.lineRule != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lineRule", elem.lineRule.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			// Any failure, including one thrown by a child's serialize, is printed and swallowed,
			// so the caller gets no exception and the tag may be left open.
			System.err.println("CT_Spacing");
			System.err.println(e);
		}
	}
}
