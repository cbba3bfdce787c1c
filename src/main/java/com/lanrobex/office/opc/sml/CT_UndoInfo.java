/*
 * Models an element whose attributes are public nullable fields and whose children sit in a
 * private linked list, and writes it out through an XmlPull XmlSerializer. Callers fill the
 * fields, add children with appendMember, then call serialize, which reads from its argument
 * rather than from this. isValidateMember returns false for every child, but appendMember does not
 * consult it, so the list takes any element.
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
 * Undo information of a revision.
 */
@NotThreadSafe
public class CT_UndoInfo extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Long index;
	@Nullable
	public String exp;
	@Nullable
	public Boolean ref3D = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean array = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean v = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean nf = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean cs = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public String dr;
	@Nullable
	public String dn;
	@Nullable
	public String r;
	@Nullable
	public Long sId;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * There is no type check here, so any element, even null, is stored. A null one throws later
	 * in serialize when its tag name is read.
	 */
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
			// If me is not a CT_UndoInfo, this throws ClassCastException before any output is
			// written, and the catch below swallows it.
			CT_UndoInfo elem = (CT_UndoInfo) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.index != null) {
				serializer.attribute("", "index", elem.index.toString());
			}
			if (elem.exp != null) {
				serializer.attribute("", "exp", elem.exp.toString());
			}
			if (elem.ref3D != null) {
				serializer.attribute("", "ref3D", elem.ref3D.toString());
			}
			if (elem.array != null) {
				serializer.attribute("", "array", elem.array.toString());
			}
			if (elem.v != null) {
				serializer.attribute("", "v", elem.v.toString());
			}
			if (elem.nf != null) {
				serializer.attribute("", "nf", elem.nf.toString());
			}
			if (elem.cs != null) {
				serializer.attribute("", "cs", elem.cs.toString());
			}
			if (elem.dr != null) {
				serializer.attribute("", "dr", elem.dr.toString());
			}
			if (elem.dn != null) {
				serializer.attribute("", "dn", elem.dn.toString());
			}
			if (elem.r != null) {
				serializer.attribute("", "r", elem.r.toString());
			}
			if (elem.sId != null) {
				serializer.attribute("", "sId", elem.sId.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			// Errors are printed and not rethrown. A failure after startTag leaves the element
			// open in the serializer, and the caller gets no signal.
			System.err.println("CT_UndoInfo");
			System.err.println(e);
		}
	}
}
