/*
 * Models a floating-table positioning element: the four distance fields and two coordinates are
 * Longs, and the anchor and spec fields are Strings, all optional. serialize opens the tag and
 * writes each non-null field as an attribute, in the fixed order the fields are declared. It then
 * writes every appended member under its own tag name and closes the tag. Members are kept in a
 * LinkedList in append order and are never checked against isValidateMember, which accepts
 * nothing. Any exception inside serialize is printed with the class name and swallowed, so the
 * caller cannot tell that output stopped part way.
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
 * TblPPr element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_TblPPr extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Long values go through Long.toString, so 1440L becomes "1440" and -200L becomes "-200". No
	 * range is enforced on these values here.
	 */
	@Nullable
	public Long leftFromText;
	@Nullable
	public Long rightFromText;
	@Nullable
	public Long topFromText;
	@Nullable
	public Long bottomFromText;
	@Nullable
	public String vertAnchor;
	@Nullable
	public String horzAnchor;
	@Nullable
	public String tblpXSpec;
	/**
	 * tblpX and tblpXSpec are handled independently: when both are set, each is written as its own
	 * attribute.
	 */
	@Nullable
	public Long tblpX;
	@Nullable
	public String tblpYSpec;
	@Nullable
	public Long tblpY;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// Appends unconditionally, duplicates included, so the same element added twice is
		// serialized twice.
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
			// Because the cast is on me rather than this, a caller can serialize another CT_TblPPr
			// through this instance. Any other type throws ClassCastException before startTag, and
			// the error is only printed.
			CT_TblPPr elem = (CT_TblPPr) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.leftFromText != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leftFromText", elem.leftFromText.toString());
			}
			if (elem.rightFromText != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rightFromText", elem.rightFromText.toString());
			}
			if (elem.topFromText != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "topFromText", elem.topFromText.toString());
			}
			if (elem.bottomFromText != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bottomFromText", elem.bottomFromText.toString());
			}
			if (elem.vertAnchor != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vertAnchor", elem.vertAnchor.toString());
			}
			if (elem.horzAnchor != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "horzAnchor", elem.horzAnchor.toString());
			}
			if (elem.tblpXSpec != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tblpXSpec", elem.tblpXSpec.toString());
			}
			if (elem.tblpX != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tblpX", elem.tblpX.toString());
			}
			if (elem.tblpYSpec != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tblpYSpec", elem.tblpYSpec.toString());
			}
			if (elem.tblpY != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tblpY", elem.tblpY.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_TblPPr");
			System.err.println(e);
		}
	}
}
