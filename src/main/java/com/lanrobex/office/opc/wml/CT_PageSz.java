/*
 * Represents a page-size element with four optional attributes, w, h, orient and code, and a list
 * of appended children. serialize writes whichever attributes are non-null, in that order, then
 * the children, inside a start/end tag pair named by the caller.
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
public class CT_PageSz extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * w and h are stored and written as strings with no format check; for example, with only w and
	 * orient set, the tag gets exactly those two attributes.
	 */
	public @Nullable
    String w; // Attribute
	public @Nullable
    String h; // Attribute
	public @Nullable
    String orient; // Attribute
	/**
	 * Written in decimal via BigInteger.toString when set.
	 */
	public @Nullable
    BigInteger code; // Attribute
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

	public CT_PageSz() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			// Serializes elementPara, not this; another type throws ClassCastException here.
			CT_PageSz element = (CT_PageSz) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			// w, h, orient and code are each written only when set.
			// Unset attributes are omitted.
			if (element.w != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w", element.w.toString());
			
			if (element.h != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h", element.h.toString());
			
			if (element.orient != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "orient", element.orient.toString());
			
			if (element.code != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "code", element.code.toString());
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			// Failures are printed to standard error and not rethrown, so the caller cannot tell
			// that output was cut short.
			System.err.println("CT_PageSz");
			System.err.println(e1);			
		}
	}
}
