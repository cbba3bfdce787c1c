/*
 * Models a table-properties element as seven optional Boolean flags plus an ordered list of child
 * elements, and writes it to an XmlSerializer in the drawingml main namespace. Callers set the
 * public fields directly and add children with appendMember. isValidateMember is a separate type
 * test that appendMember does not consult. serialize opens the tag under the caller's name, writes
 * each set flag, hands each child to its own serialize, then closes the tag. Any failure is
 * printed to standard error and rethrown inside an IllegalStateException.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * TableProperties element of the dml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_TableProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * A set flag is written via Boolean.toString, so Boolean.TRUE gives rtl="true" and
	 * Boolean.FALSE gives rtl="false".
	 */
	@Nullable
	public Boolean rtl;
	@Nullable
	public Boolean firstRow;
	@Nullable
	public Boolean firstCol;
	@Nullable
	public Boolean lastRow;
	@Nullable
	public Boolean lastCol;
	@Nullable
	public Boolean bandRow;
	@Nullable
	public Boolean bandCol;
	/**
	 * Reached only through getMembers and appendMember. The iterator handed out is the list's own,
	 * so calling its remove() deletes a child from this element.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Stores the member with no type or null check. A null member is kept and later fails in
	 * serialize at oe.serialize, and that failure surfaces as an IllegalStateException.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_NoFillProperties, CT_SolidColorFillProperties, CT_GradientFillProperties, CT_BlipFillProperties, CT_PatternFillProperties, CT_GroupFillProperties, CT_EffectList, CT_EffectContainer, CT_TableStyle, CT_OfficeArtExtensionList and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_NoFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_SolidColorFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_GradientFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_BlipFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PatternFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_GroupFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_EffectList.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_EffectContainer.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TableStyle.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(c)) {
			return true;
		}
		// Any other OfficeElement type, including other dml elements, is rejected here.
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// The attributes and children written are taken from me, not from this. Passing an
			// element of another class throws ClassCastException, which the catch below wraps.
			CT_TableProperties elem = (CT_TableProperties) me;
			// The namespace is fixed, but the local name comes from the caller, so the parent
			// decides the tag this element is written under.
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.rtl != null) {
				serializer.attribute("", "rtl", elem.rtl.toString());
			}
			if (elem.firstRow != null) {
				serializer.attribute("", "firstRow", elem.firstRow.toString());
			}
			if (elem.firstCol != null) {
				serializer.attribute("", "firstCol", elem.firstCol.toString());
			}
			if (elem.lastRow != null) {
				serializer.attribute("", "lastRow", elem.lastRow.toString());
			}
			if (elem.lastCol != null) {
				serializer.attribute("", "lastCol", elem.lastCol.toString());
			}
			if (elem.bandRow != null) {
				serializer.attribute("", "bandRow", elem.bandRow.toString());
			}
			if (elem.bandCol != null) {
				serializer.attribute("", "bandCol", elem.bandCol.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// An exception thrown by a child's serialize reaches the catch below and is
				// wrapped again under this class's name.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			// endTag gets the same namespace and name as startTag, so the serializer closes the
			// matching element.
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_TableProperties");
			System.err.println(e);
			// The original exception is kept as the cause. The message is only the class name.
			throw new IllegalStateException("CT_TableProperties", e);
		}
	}
}
