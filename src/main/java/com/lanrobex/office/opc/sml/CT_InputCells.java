/*
 * Models a scenario input cell as nullable attribute fields plus a child list, and writes it as
 * one spreadsheetml element. serialize writes each non-null field as an attribute in the order r,
 * deleted, undone, val, numFmtId, then writes appended children, though isValidateMember accepts
 * none.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Input cell of a scenario.
 */
@NotThreadSafe
public class CT_InputCells extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String r;
	@Nullable
	public Boolean deleted = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean undone = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public String val;
	@Nullable
	public Long numFmtId;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child element. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// Reads from the me argument, not this. A me of another class throws
			// ClassCastException, which the catch below swallows.
			CT_InputCells elem = (CT_InputCells) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.r != null) {
				serializer.attribute("", "r", elem.r.toString());
			}
			if (elem.deleted != null) {
				serializer.attribute("", "deleted", elem.deleted.toString());
			}
			if (elem.undone != null) {
				serializer.attribute("", "undone", elem.undone.toString());
			}
			if (elem.val != null) {
				serializer.attribute("", "val", elem.val.toString());
			}
			if (elem.numFmtId != null) {
				// Long.toString gives plain decimal, so a numFmtId of 14 is written as
				// numFmtId="14".
				serializer.attribute("", "numFmtId", elem.numFmtId.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Errors go to standard error only, and serialize returns normally to the caller.
			System.err.println("CT_InputCells");
			System.err.println(e);
		}
	}
}
