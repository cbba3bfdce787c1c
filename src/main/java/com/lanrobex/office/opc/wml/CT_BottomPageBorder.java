/*
 * Holds one element with a required val, eleven optional attributes and an ordered list of child
 * elements, and writes it through an XmlPull serializer. Nine attributes go in the main namespace,
 * and id, bottomLeft and bottomRight go in the relationships namespace, while the tag itself stays
 * in the main one. Callers fill the fields and append children, then call serialize. serialize
 * writes the start tag, then val and the non-null optional attributes, then each child in order,
 * then the end tag.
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
public class CT_BottomPageBorder extends OfficeElement {

	private static final long serialVersionUID = -1;
	public @Nonnull String val;
	public @Nullable String color;
	public @Nullable String themeColor;
	public @Nullable String themeTint;
	public @Nullable String themeShade;
	/**
	 * sz and space are BigInteger values written with toString in decimal, so 24 becomes "24"; no
	 * range check is applied.
	 */
	public @Nullable BigInteger sz;
	public @Nullable BigInteger space;
	public @Nullable String shadow;
	public @Nullable String frame;
	/**
	 * These three fields are written under the relationships namespace URI, not the main one.
	 */
	public @Nullable String id;
	public @Nullable String bottomLeft;
	public @Nullable String bottomRight;
	/**
	 * Children are kept in insertion order and are emitted after every attribute.
	 */
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator walks the live list, so its remove alters the children that serialize will
	 * write.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends at the end without calling isValidateMember; do not add null, because the serialize
	 * loop calls a method on each member.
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
			// Casting the parameter means a me of another type throws ClassCastException, which is
			// caught below.
			CT_BottomPageBorder elem = (CT_BottomPageBorder) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Only val is required; optional attributes that are null are omitted.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			if (elem.color != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color", elem.color.toString());
			if (elem.themeColor != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor", elem.themeColor.toString());
			if (elem.themeTint != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint", elem.themeTint.toString());
			if (elem.themeShade != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade", elem.themeShade.toString());
			if (elem.sz != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sz", elem.sz.toString());
			if (elem.space != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space", elem.space.toString());
			if (elem.shadow != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shadow", elem.shadow.toString());
			if (elem.frame != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "frame", elem.frame.toString());
			// The null-means-omit rule holds here too, but the attribute is placed under the
			// relationships namespace.
			if (elem.id != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());
			if (elem.bottomLeft != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "bottomLeft", elem.bottomLeft.toString());
			if (elem.bottomRight != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "bottomRight", elem.bottomRight.toString());
			// Children come only after the last attribute, because XmlPull rejects attribute calls
			// once content has been written.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child names its own tag via getTagName and serializes itself.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_BottomPageBorder");
			System.err.println(e);
		}
	}
}
