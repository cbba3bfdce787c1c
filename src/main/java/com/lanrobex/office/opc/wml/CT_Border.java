/*
 * Holds one element with a required val attribute, eight optional string attributes and an ordered
 * list of child elements, and writes it through an XmlPull serializer. Callers fill the fields,
 * may append children, then call serialize. serialize opens a tag in the main namespace under the
 * given name, writes val and each non-null optional attribute, serializes the children in turn and
 * closes the tag.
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

@NotThreadSafe
public class CT_Border extends OfficeElement {

	private static final long serialVersionUID = -1;
	public @Nonnull String val;
	/**
	 * Each optional attribute is written verbatim when non-null and omitted when null; no format
	 * or range check is done here, so a sz of "4" is written exactly as "4".
	 */
	public @Nullable String color;
	public @Nullable String themeColor;
	public @Nullable String themeTint;
	public @Nullable String themeShade;
	public @Nullable String sz;
	public @Nullable String space;
	public @Nullable String shadow;
	public @Nullable String frame;
	/**
	 * Children are kept in insertion order, and serialize emits them in that order after all
	 * attributes.
	 */
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator walks the live list, so calling its remove changes this element's children.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends at the end without consulting isValidateMember; a null must not be added, since
	 * serialize calls a method on each member.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);

	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// The argument is cast rather than using this, so a me of another type throws
			// ClassCastException, which the catch below reports.
			CT_Border elem = (CT_Border) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Optional attributes are written only when set; val must be set before
			// serializing or it throws.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			if (elem.color != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color", elem.color.toString());
			if (elem.themeColor != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor", elem.themeColor.toString());
			if (elem.themeTint != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint", elem.themeTint.toString());
			if (elem.themeShade != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade", elem.themeShade.toString());
			if (elem.sz != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sz", elem.sz.toString());
			if (elem.space != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space", elem.space.toString());
			if (elem.shadow != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shadow", elem.shadow.toString());
			if (elem.frame != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "frame", elem.frame.toString());
			// All attributes have to be written before the first child, because XmlPull accepts
			// attribute calls only directly after startTag.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child supplies its own tag name through getTagName and passes itself as me.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Border");
			System.err.println(e);
		}
	}
}
