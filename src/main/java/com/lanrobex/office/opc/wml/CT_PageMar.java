/*
 * Represents a page-margins element with seven required string attributes, top, right, bottom,
 * left, header, footer and gutter. serialize writes them in that fixed order in the main
 * namespace, followed by any appended children. Values are written exactly as stored, with no
 * parsing or unit conversion.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PageMar extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * All seven must be non-null before serialize. For example, if only gutter is null, the first
	 * six attributes are written, then toString throws NullPointerException, which surfaces as
	 * IllegalStateException.
	 */
	public @Nonnull
    String top; // Attribute
	public @Nonnull
    String right; // Attribute
	public @Nonnull
    String bottom; // Attribute
	public @Nonnull
    String left; // Attribute
	public @Nonnull
    String header; // Attribute
	public @Nonnull
    String footer; // Attribute
	public @Nonnull
    String gutter; // Attribute
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * Appends without consulting isValidateMember.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any non-null member; a null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {

		Class<? extends OfficeElement> elementClass = member.getClass();

		return false;
	}

	public CT_PageMar() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			CT_PageMar element = (CT_PageMar) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			// Attributes must come before any child content on an XmlPull serializer, so children
			// are written only after all seven.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "top", element.top.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "right", element.right.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bottom", element.bottom.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "left", element.left.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "header", element.header.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "footer", element.footer.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "gutter", element.gutter.toString());
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			System.err.println("CT_PageMar");
			System.err.println(e1);			
			// The failure is printed to standard error and then rethrown, wrapping the original
			// exception, so callers must handle IllegalStateException.
			throw new IllegalStateException("CT_PageMar", e1);
		}
	}
}
