package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Represents a 3D backdrop made of an anchor point, normal and up vectors, and an extension list.
 * appendMember stores every member in the ordered list and also keeps a typed reference to it in
 * the matching field. serialize writes only the list, so those fields are lookup shortcuts that do
 * not affect the output.
 */
@NotThreadSafe public class CT_Backdrop extends OfficeElement {
	private static final long serialVersionUID = -1;

	@Nonnull private List<OfficeElement> members = new LinkedList<>();

	/**
	 * Holds the last CT_Point3D appended. A later point overwrites it, but earlier points stay in
	 * the list.
	 */
	public CT_Point3D anchor;

	public CT_Vector3D norm;

	public CT_Vector3D up;

	public CT_OfficeArtExtensionList extLst;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
		members.add(member);
		// The member is always added to the list first, so the checks below only decide which
		// shortcut field is updated.
		if (CT_Point3D.class.isInstance(member)) {
			anchor = (CT_Point3D) member;
			return;
		}
		// Both vectors share one class, so the tag name decides the field. For example, a
		// CT_Vector3D whose getTagName returns "up" sets up and leaves norm unchanged. A vector
		// with any other tag name sets neither field but stays in the list.
		if (CT_Vector3D.class.isInstance(member)) {
			final CT_Vector3D vector = (CT_Vector3D) member;
			if (vector.getTagName().equals("norm")) {
				norm = (CT_Vector3D) member;
				return;
			}
			if (vector.getTagName().equals("up")) {
				up = (CT_Vector3D) member;
				return;
			}
		}
		if (CT_OfficeArtExtensionList.class.isInstance(member)) {
			extLst = (CT_OfficeArtExtensionList) member;
			return;
		}
	}

	/**
	 * Accepts CT_Point3D, CT_Vector3D and CT_OfficeArtExtensionList, including their subclasses.
	 * Any other class returns false.
	 */
	public boolean isValidateMember(final OfficeElement member) {
		final Class<?> memberClass = member.getClass();
		if (CT_Point3D.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Vector3D.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Vector3D.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	@Override public void serialize(OfficeElement element, final XmlSerializer serializer, final String newTag) {
		try {
			final CT_Backdrop elem = (CT_Backdrop) element;
			final String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(ns, newTag);
			// Children are written in append order from the list rather than from the anchor,
			// norm, up and extLst fields.
			final Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				final OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag(ns, newTag);
		} catch (final Exception e) {
			System.err.println("CT_Backdrop");
			System.err.println(e);
		}
	}
}
