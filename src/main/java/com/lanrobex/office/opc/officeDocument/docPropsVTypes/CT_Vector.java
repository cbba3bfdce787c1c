/*
 * Represents a vector property value: a baseType name, a size count and an ordered list of element
 * values, written as one docPropsVTypes-namespace element. serialize writes baseType and size as
 * unqualified attributes, then each appended child through its own serialize under its tag name.
 * isValidateMember accepts variants, xsd scalar types and the ST error, cy and GUID types. Unlike
 * CT_Variant, it does not accept vectors, arrays or binary types. appendMember stores members
 * without applying the check.
 */
package com.lanrobex.office.opc.officeDocument.docPropsVTypes;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @Class: CT_Vector
 * @description:
 * 该类对应："CT_Vector" complexType的类实现"
 */
@NotThreadSafe
public class CT_Vector extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String baseType;
	/**
	 * Written as the size attribute via Long.toString. Nothing in this class sets it from the
	 * member list or compares it with the number of appended members.
	 */
	@Nonnull
	public Long size;
	// choice
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts a member when any listed class isAssignableFrom its runtime class, so subclasses
	 * pass too. A null member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberType = member.getClass();
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Variant.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.byteType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.shortType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.intType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.longType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.unsignedByteType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.unsignedShortType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.unsignedIntType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.unsignedLongType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.floatType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.doubleType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.stringType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.stringType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.stringType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.dateTimeType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.dateTimeType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.booleanType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.ST_CyType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.ST_ErrorType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.sharedTypes.ST_GuidType.class
				.isAssignableFrom(memberType)))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_Vector elem = (com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Vector) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
			serializer.startTag(prefix, name);
			// Both attributes come before the children, since XmlSerializer accepts attributes
			// only right after startTag. A null baseType or size throws here, before any child is
			// written.
			serializer.attribute("", "baseType", elem.baseType.toString());
			serializer.attribute("", "size", elem.size.toString());

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// Failures are printed to standard error and rethrown unchecked.
			System.err.println("CT_Vector");
			System.err.println(e);
			// The wrapper keeps the original exception as its cause, so the caller's stack trace
			// still shows what failed.
			throw new RuntimeException(e);
		}
	}
}
