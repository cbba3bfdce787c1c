/*
 * Represents a page-borders container with three optional attributes and child border elements.
 * appendMember keeps every child in an ordered list and also records the top, left, bottom and
 * right borders in named fields for direct access. serialize ignores those fields and writes the
 * list, so the output follows append order. isValidateMember accepts only the three border types
 * and their subclasses.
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
public class CT_PageBorders extends OfficeElement {

	private static final long serialVersionUID = -1L;
	public @Nullable
    String zOrder; // Attribute
	public @Nullable
    String display; // Attribute
	public @Nullable
    String offsetFrom; // Attribute
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Set only by appendMember. A later child of the same kind replaces the reference, while the
     * list keeps both, so serialize writes both.
     */
    public CT_TopPageBorder top; // Element
    /**
     * left and right share one type and are told apart only by the child's tag name.
     */
    public CT_PageBorder left; // Element
    public CT_BottomPageBorder bottom; // Element
    public CT_PageBorder right; // Element
    
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// The member is added before it is classified, so it is written even when it fills no
		// field or the tag lookup below throws.
		members.add(member);
		
		// CT_TopPageBorder is tested first, so a matching member becomes top without any tag-name
		// check.
		if (CT_TopPageBorder.class.isInstance(member)) {
			this.top = (CT_TopPageBorder) member;
		} else if (CT_PageBorder.class.isInstance(member)) {
			CT_PageBorder pageBorder = (CT_PageBorder) member;
			String tagName = pageBorder.getTagName();
			// A CT_PageBorder whose tag is neither "left" nor "right", for example "top", stays in
			// the list but fills no field. A null tag name throws NullPointerException here, after
			// the add has already happened.
			if (tagName.equals("left")) {
				this.left = (CT_PageBorder) member;
			} else if (tagName.equals("right")) {
				this.right = (CT_PageBorder) member;
			}
		} else if (CT_BottomPageBorder.class.isInstance(member)) {
			this.bottom = (CT_BottomPageBorder) member;
		}
	}

	public boolean isValidateMember(OfficeElement member) {

		// A null member throws NullPointerException at getClass.
		Class<? extends OfficeElement> elementClass = member.getClass();

		if (CT_TopPageBorder.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_PageBorder.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_BottomPageBorder.class.isAssignableFrom(elementClass)) {
			return true;
		}
		if (CT_PageBorder.class.isAssignableFrom(elementClass)) {
			return true;
		}
		return false;
	}

	public CT_PageBorders() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			// The cast fails with ClassCastException for any other type, and the catch below
			// absorbs it.
			CT_PageBorders element = (CT_PageBorders) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			// The attributes precede the children, per XmlPull. Unset fields are omitted.
			if (element.zOrder != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "zOrder", element.zOrder.toString());
			}
			
			if (element.display != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "display", element.display.toString());
			}
			
			if (element.offsetFrom != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "offsetFrom", element.offsetFrom.toString());
			}
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			// Failures are printed to standard error and swallowed; the method returns normally.
			System.err.println("CT_PageBorders");
			System.err.println(e1);			
		}
	}
}
