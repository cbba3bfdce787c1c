/*
 * Models a font that has no attributes of its own: every setting is a child element of one of the
 * eight types isValidateMember accepts. Children keep their append order and are written in it.
 * serialize opens a main-namespace tag, lets each child write itself under its own tag name, and
 * closes the tag. Exceptions are printed to standard error and swallowed.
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
 * Font of a cell format; the flags are CT_BooleanProperty children.
 */
@NotThreadSafe
public class CT_Font extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Does no type check and sets no limit on repeats. If the same property type is appended
	 * twice, both copies are written.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_BooleanProperty, CT_FontName, CT_IntProperty, CT_Color, CT_FontSize, CT_UnderlineProperty, CT_VerticalAlignFontProperty, CT_FontScheme and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		// The order of these checks does not change the result, since each match returns true. A
		// new child type needs one more check here.
		if (CT_BooleanProperty.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_FontName.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_IntProperty.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Color.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_FontSize.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_UnderlineProperty.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_VerticalAlignFontProperty.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_FontScheme.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// A non-CT_Font argument throws ClassCastException, which the catch below prints and
			// swallows.
			CT_Font elem = (CT_Font) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Because nothing is rethrown, a parent's serialize loop goes on to its next child,
			// even if this element's end tag was never written.
			System.err.println("CT_Font");
			System.err.println(e);
		}
	}
}
