/*
 * Represents a typed array of document property values: lower and upper bound attributes, a base
 * type name, and an ordered list of element values. serialize writes a docPropsVTypes-namespace
 * element whose three attributes are unqualified, then asks each stored child to serialize itself
 * under its own tag name, so nesting follows the member list. isValidateMember decides by runtime
 * class which children belong: variants, the xsd numeric, string, date-time and boolean types,
 * ST_ErrorType and ST_CyType. appendMember stores members without that check.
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
 * @Class: CT_Array
 * @description:
 * 该类对应："CT_Array" complexType的类实现"
 */
@NotThreadSafe
public class CT_Array extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Written verbatim as the lBounds attribute via Integer.toString, so 0 becomes "0". Nothing
	 * here ties it to uBounds or to the member count.
	 */
	@Nonnull
	public Integer lBounds;
	@Nonnull
	public Integer uBounds;
	/**
	 * Emitted unchanged as the baseType attribute; the code never compares it with the classes of
	 * the stored members.
	 */
	@Nonnull
	public String baseType;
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
	 * Tests each allowed type with isAssignableFrom, so subclasses of an allowed type pass as
	 * well. The first match returns true, and anything else falls through to false. A null member
	 * throws NullPointerException at getClass.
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
		if ((com.lanrobex.office.opc.xsd.intType.class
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
		if ((com.lanrobex.office.opc.xsd.unsignedIntType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.floatType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.doubleType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.decimalType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.stringType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.dateTimeType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.booleanType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.ST_ErrorType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.ST_CyType.class
				.isAssignableFrom(memberType)))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_Array elem = (com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Array) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
			serializer.startTag(prefix, name);
			// All three attributes are written before any child, because XmlSerializer accepts
			// attributes only right after startTag. A null among them throws and aborts the
			// element.
			serializer.attribute("", "lBounds", elem.lBounds.toString());
			serializer.attribute("", "uBounds", elem.uBounds.toString());
			serializer.attribute("", "baseType", elem.baseType.toString());

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// Failures print to standard error and are passed on to the caller.
			System.err.println("CT_Array");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
