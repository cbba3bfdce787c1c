/*
 * Models a table-look element whose seven optional attributes are public String fields and whose
 * children sit in an ordered list. Callers set the fields and call appendMember, and serialize
 * then writes the start tag, the non-null attributes in declaration order, every member
 * recursively, and the end tag. appendMember does not consult isValidateMember, which rejects
 * everything, so any filtering is left to the caller. Serialization errors are printed to standard
 * error and not rethrown.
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

/**
 * Which conditional table style formats apply.
 */
@NotThreadSafe
public class CT_TblLook extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Each string field is written unchanged. For example, firstRow "1" with every other field
	 * null yields a tag with only a firstRow attribute.
	 */
	@Nullable
	public String firstRow;
	@Nullable
	public String lastRow;
	@Nullable
	public String firstColumn;
	@Nullable
	public String lastColumn;
	@Nullable
	public String noHBand;
	@Nullable
	public String noVBand;
	@Nullable
	public String val;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		// The iterator runs over the live LinkedList, so appending while iterating fails fast with
		// ConcurrentModificationException.
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// Nothing is checked against isValidateMember here. A null is stored too, and serialize
		// then throws NullPointerException on it, which is only printed.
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
			// Fields come from me rather than this. Any argument that is not a CT_TblLook throws
			// ClassCastException before any tag is written.
			CT_TblLook elem = (CT_TblLook) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.firstRow != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRow", elem.firstRow.toString());
			}
			if (elem.lastRow != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRow", elem.lastRow.toString());
			}
			if (elem.firstColumn != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstColumn", elem.firstColumn.toString());
			}
			if (elem.lastColumn != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastColumn", elem.lastColumn.toString());
			}
			if (elem.noHBand != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noHBand", elem.noHBand.toString());
			}
			if (elem.noVBand != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noVBand", elem.noVBand.toString());
			}
			if (elem.val != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_TblLook");
			System.err.println(e);
		}
	}
}
