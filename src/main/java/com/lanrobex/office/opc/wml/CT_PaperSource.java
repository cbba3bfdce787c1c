/*
 * Represents an element with two optional BigInteger attributes, first and other, plus appended
 * children. serialize writes each attribute only when it is set, then writes the children in
 * append order.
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
public class CT_PaperSource extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Null means the attribute is omitted; any BigInteger, including negative or very large
	 * values, is written unchanged. For example, with first set and other null, only first
	 * appears.
	 */
	public @Nullable
    BigInteger first; // Attribute
	public @Nullable
    BigInteger other; // Attribute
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

	public CT_PaperSource() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			// Serializes elementPara rather than this; an object of another type throws
			// ClassCastException here, before any output.
			CT_PaperSource element = (CT_PaperSource) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			// Each field is written only when it is non-null. Each is written
			// in plain decimal; for example, 3 is written as "3".
			if (element.first != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "first", element.first.toString());
			}
			
			if (element.other != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "other", element.other.toString());
			}
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			// Failures are printed to standard error and not rethrown, so the caller returns
			// normally with possibly partial output.
			System.err.println("CT_PaperSource");
			System.err.println(e1);			
		}
	}
}
