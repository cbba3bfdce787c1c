/*
 * Models a table-properties element holding only an ordered list of children, with no attributes.
 * Its accepted child classes match CT_TblPr's list except that CT_TblPrChange is absent. serialize
 * writes the tag around every member in append order, and exceptions are printed and swallowed
 * rather than rethrown.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * TblPrBase element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_TblPrBase extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		// The iterator reads the live list, so serialize sees members in exactly the order
		// appendMember added them.
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// Stores without validation. Because this list omits CT_TblPrChange, a child that CT_TblPr
		// accepts may be refused by isValidateMember here.
		members.add(member);
	}

	/**
	 * Accepts CT_String, CT_TblPPr, CT_TblOverlap, CT_OnOff, CT_DecimalNumber, CT_TblWidth, CT_Jc, CT_TblBorders, CT_Shd, CT_TblLayoutType, CT_TblCellMar, CT_TblLook and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		// isAssignableFrom accepts subclasses. The first match returns true, and anything matching
		// none of the twelve classes falls through to false.
		if (CT_String.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblPPr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblOverlap.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_DecimalNumber.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblWidth.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Jc.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblBorders.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Shd.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblLayoutType.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblCellMar.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TblLook.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// Any argument that is not a CT_TblPrBase throws ClassCastException here, before any
			// output is written, and the error is only printed.
			CT_TblPrBase elem = (CT_TblPrBase) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_TblPrBase");
			System.err.println(e);
		}
	}
}
