/*
 * Models a line-properties element as four optional attributes and an ordered list of child
 * elements, and writes it to an XmlSerializer. Callers set the public fields and append children.
 * Then serialize writes the start tag, the non-null attributes, each child in append order, and
 * the end tag. appendMember stores any element, so isValidateMember is a separate check that
 * callers run themselves.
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
 * LineProperties element of the dml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_LineProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Written as its decimal text, so w = 12700L becomes w="12700". No range check is made here.
	 */
	@Nullable
	public Long w;
	@Nullable
	public String cap;
	@Nullable
	public String cmpd;
	@Nullable
	public String algn;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Stores any element, including null, without calling isValidateMember. A null member later
	 * makes serialize fail with a wrapped NullPointerException.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_NoFillProperties, CT_SolidColorFillProperties, CT_GradientFillProperties, CT_PatternFillProperties, CT_PresetLineDashProperties, CT_DashStopList, CT_LineJoinRound, CT_LineJoinBevel, CT_LineJoinMiterProperties, CT_LineEndProperties, CT_OfficeArtExtensionList and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// Each test uses isAssignableFrom, so a subclass of a listed type also passes. The first
		// match returns true, so the order of the tests does not change the result.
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
		if (CT_PatternFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PresetLineDashProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_DashStopList.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_LineJoinRound.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_LineJoinBevel.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_LineJoinMiterProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_LineEndProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// serialize writes the fields of me, not of this. A me of another type throws
			// ClassCastException here, before any output, and ends in the catch below.
			CT_LineProperties elem = (CT_LineProperties) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.w != null) {
				serializer.attribute("", "w", elem.w.toString());
			}
			if (elem.cap != null) {
				serializer.attribute("", "cap", elem.cap.toString());
			}
			if (elem.cmpd != null) {
				serializer.attribute("", "cmpd", elem.cmpd.toString());
			}
			if (elem.algn != null) {
				serializer.attribute("", "algn", elem.algn.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child names its own element through getTagName. The name argument is used
				// only for this element's own start and end tags.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_LineProperties");
			System.err.println(e);
			// Any failure from the cast, the serializer or a child is printed to standard error
			// and then rethrown unchecked, so the caller still sees it.
			throw new RuntimeException(e);
		}
	}
}
