/*
 * Represents a variant property value: a single docPropsVTypes-namespace element, with no
 * attributes, that wraps whatever value elements have been appended. serialize writes each child
 * in insertion order through that child's own serialize and tag name, so a variant holding a
 * vector writes the vector's whole subtree inside it. isValidateMember defines the accepted child
 * kinds: nested variants, vectors, arrays, empty and null markers, CT_Vstream, the xsd scalar and
 * binary types, and the ST error, cy and GUID types. appendMember does not call that check.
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
 * @Class: CT_Variant
 * @description:
 * 该类对应："CT_Variant" complexType的类实现"
 */
@NotThreadSafe
public class CT_Variant extends OfficeElement {
	private static final long serialVersionUID = -1L;
	// choice
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Returns an iterator over the live list, in the order members were appended. Calling
	 * appendMember while iterating makes the iterator throw ConcurrentModificationException on its
	 * next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends to the end of the list without checking the member against isValidateMember and
	 * without rejecting null. A null entry fails later, when serialize calls methods on it.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Tests the member's runtime class against each accepted type in turn with isAssignableFrom,
	 * so a subclass of any listed type also passes. The test is by Java class only: a stringType
	 * member returns true whatever its content. The checks are independent, so their order does
	 * not change the result.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberType = member.getClass();
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Variant.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Vector.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Array.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.base64BinaryType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.base64BinaryType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Empty.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Null.class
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
		if ((com.lanrobex.office.opc.xsd.unsignedLongType.class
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
		if ((com.lanrobex.office.opc.xsd.base64BinaryType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.base64BinaryType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.base64BinaryType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.xsd.base64BinaryType.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Vstream.class
				.isAssignableFrom(memberType)))
			return true;
		if ((com.lanrobex.office.opc.officeDocument.sharedTypes.ST_GuidType.class
				.isAssignableFrom(memberType)))
			return true;

		// Reached only when none of the listed types matched.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String name) {
		try {
			CT_Variant elem = (com.lanrobex.office.opc.officeDocument.docPropsVTypes.CT_Variant) element;
			String prefix = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
			serializer.startTag(prefix, name);

			// Serialize members.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext()) {
				OfficeElement item = iter.next();
				item.serialize(item, serializer, item.getTagName());
			}

			serializer.endTag(prefix, name);
		} catch (Exception e) {
			// Exceptions, including any thrown up from a nested child's serialize, are printed to
			// standard error and not rethrown, and this method returns normally.
			System.err.println("CT_Variant");
			System.err.println(e);
		}
	}
}
