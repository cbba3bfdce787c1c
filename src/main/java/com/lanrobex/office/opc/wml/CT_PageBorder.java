/*
 * Represents one page border element: a required val attribute, optional color, theme, size,
 * spacing, shadow, frame and id attributes, and appended child elements. serialize writes val,
 * then each non-null optional attribute in fixed order, then the children, all inside one
 * start/end tag pair whose name the caller supplies. Every attribute uses the WordprocessingML
 * main namespace except id, which uses the relationships namespace.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PageBorder extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Required. A null val makes toString throw NullPointerException inside serialize; the
	 * exception is caught and not rethrown, the start tag stays open, and none of the other
	 * attributes or children are written.
	 */
	public @Nonnull
    String val; // Attribute
	public @Nullable
    String color; // Attribute
	public @Nullable
    String themeColor; // Attribute
	public @Nullable
    String themeTint; // Attribute
	public @Nullable
    String themeShade; // Attribute
	/**
	 * sz and space are written in decimal via BigInteger.toString, with no range check in this
	 * class.
	 */
	public @Nullable
    BigInteger sz; // Attribute
	public @Nullable
    BigInteger space; // Attribute
	public @Nullable
    String shadow; // Attribute
	public @Nullable
    String frame; // Attribute
	public @Nullable
    String id; // Attribute
	/**
	 * Children, written after all attributes in append order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any non-null member; a null member throws NullPointerException at
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {

		Class<? extends OfficeElement> elementClass = member.getClass();

		return false;
	}

	public CT_PageBorder() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			// Serializes elementPara rather than this; an object of another type throws
			// ClassCastException here, before the start tag is written.
			CT_PageBorder element = (CT_PageBorder) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
			
			// Every field is written through toString; the Nullable ones are written only
			// when set.
			if (element.color != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color", element.color.toString());
			
			if (element.themeColor != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor", element.themeColor.toString());
			
			if (element.themeTint != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint", element.themeTint.toString());
			
			if (element.themeShade != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade", element.themeShade.toString());
			
			if (element.sz != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sz", element.sz.toString());
			
			if (element.space != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space", element.space.toString());
			
			if (element.shadow != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shadow", element.shadow.toString());
			
			if (element.frame != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "frame", element.frame.toString());
			
			// id is the only attribute written in the relationships namespace instead of the main
			// one.
			if (element.id != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", element.id.toString());
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			// Failures are printed to standard error and not rethrown, so the caller returns
			// normally, possibly with partial output.
			System.err.println("CT_PageBorder");
			System.err.println(e1);			
		}
	}
}
