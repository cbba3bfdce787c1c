/*
 * Models a caption definition with a required name and six optional attributes, and writes it
 * through an XmlPull XmlSerializer. Callers set the public fields and add child elements with
 * appendMember. serialize writes the start tag under the name it is given, then the attributes in
 * a fixed order. It then writes each child in append order under the child's own getTagName, and
 * finally the matching end tag.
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

/**
 * Carries the caption attributes plus an ordered, unsynchronized child list.
 */
@NotThreadSafe
public class CT_Caption extends OfficeElement {

	private static final long serialVersionUID = -1;
	public @Nonnull String name;
	public @Nullable String pos;
	public @Nullable String chapNum;
	/**
	 * heading prints as decimal through BigInteger.toString, so 2 becomes "2".
	 */
	public @Nullable BigInteger heading;
	public @Nullable String noLabel;
	public @Nullable String numFmt;
	public @Nullable String sep;
	/**
	 * appendMember adds here without consulting isValidateMember, so any element is kept and later
	 * serialized, duplicates included.
	 */
	private @Nonnull List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);

	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clz = member.getClass();
		return false;
	}

	/**
	 * The name parameter shadows the name field: the tag uses the parameter, while the name
	 * attribute uses elem.name.
	 */
	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// A wrong type for me, a null name field or a failing child all throw into the catch,
			// which prints and returns, so endTag is never called for this element.
			CT_Caption elem = (CT_Caption) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// name must be set; the six optional attributes are written only when they are not null.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name", elem.name.toString());
			if (elem.pos != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pos", elem.pos.toString());
			if (elem.chapNum != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapNum", elem.chapNum.toString());
			// A negative heading prints with a leading minus, so -1 becomes "-1".
			if (elem.heading != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "heading", elem.heading.toString());
			if (elem.noLabel != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noLabel", elem.noLabel.toString());
			if (elem.numFmt != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numFmt", elem.numFmt.toString());
			if (elem.sep != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sep", elem.sep.toString());
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child is passed itself as me, so its own serialize casts to its own type.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_Caption");
			System.err.println(e);
		}
	}
}
