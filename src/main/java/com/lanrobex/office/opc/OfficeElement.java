package com.lanrobex.office.opc;

import java.io.Serializable;
import java.util.Iterator;

import org.xmlpull.v1.XmlSerializer;

/**
 * Base of the OOXML element model. An element knows the tag name it is written under, keeps its
 * child elements (members) in the order they are appended and writes itself through an
 * XmlSerializer. Subclasses hold the attributes as public fields.
 */
public abstract class OfficeElement implements Serializable {

	private static final long serialVersionUID = -1L;

	private String tagName;

	/**
	 * The local name the parent writes this element under; null until set.
	 */
	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	/**
	 * Child elements in append order.
	 */
	public abstract Iterator<OfficeElement> getMembers();

	public abstract void appendMember(OfficeElement member);

	/**
	 * True when the schema allows a child of member's class here. appendMember does not ask.
	 */
	public abstract boolean isValidateMember(OfficeElement member);

	/**
	 * Writes me (an instance of the subclass) as a tag called name, its attributes, then its
	 * members under their own tag names.
	 */
	public abstract void serialize(OfficeElement me, XmlSerializer serializer, String name);
}
