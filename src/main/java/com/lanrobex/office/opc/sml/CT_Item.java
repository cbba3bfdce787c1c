/*
 * Models an item element of the spreadsheet main namespace. It holds eleven optional attributes as
 * public fields plus an ordered list of child elements. Callers set fields and call appendMember.
 * serialize then writes the start tag, each non-null attribute, every child through its own
 * serialize and tag name, and finally the end tag. Most attribute fields start from values parsed
 * by ITypeFormatter, so omitting one means setting it to null; n and x start null and are omitted
 * until set. isValidateMember rejects every member, and appendMember does not consult it.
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

@NotThreadSafe
public class CT_Item extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String n;
	@Nullable
	public String t = ITypeFormatter.StringFormatter.valueOf("data");
	@Nullable
	public Boolean h = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean s = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean sd = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean f = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean m = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean c = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Long x;
	@Nullable
	public Boolean d = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean e = ITypeFormatter.BooleanFormatter.valueOf("true");

	/**
	 * Children are kept in insertion order, and serialize emits them in that order after all
	 * attributes.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any non-null member; a null member throws NullPointerException from
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			// The element argument is what gets written, not this. An element of another type
			// throws ClassCastException, which the catch reports.
			CT_Item pThis = (CT_Item) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// Attributes must come after startTag and before any child content, so they
				// precede the member loop. Each is written only when set, so a null field is
				// omitted here.
				if (pThis.n != null) s.attribute("", "n", pThis.n.toString());
				if (pThis.t != null) s.attribute("", "t", pThis.t.toString());
				if (pThis.h != null) s.attribute("", "h", pThis.h.toString());
				if (pThis.s != null) s.attribute("", "s", pThis.s.toString());
				if (pThis.sd != null) s.attribute("", "sd", pThis.sd.toString());
				if (pThis.f != null) s.attribute("", "f", pThis.f.toString());
				if (pThis.m != null) s.attribute("", "m", pThis.m.toString());
				if (pThis.c != null) s.attribute("", "c", pThis.c.toString());
				if (pThis.x != null) s.attribute("", "x", pThis.x.toString());
				if (pThis.d != null) s.attribute("", "d", pThis.d.toString());
				if (pThis.e != null) s.attribute("", "e", pThis.e.toString());
				// Each child writes itself under its own getTagName, so tableName names only this
				// element.
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			// Failures are printed and swallowed. The caller gets no exception, and tags already
			// started stay open in the serializer output.
			System.err.println("CT_Item");
			System.err.println(e);
		}
	}

}
