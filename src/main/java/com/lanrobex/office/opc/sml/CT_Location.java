/*
 * Writes a location element with four required attributes, two page counts, and any appended
 * children. Every attribute is written unconditionally, unlike the null-checked fields in CT_Item,
 * so all six fields must be non-null before serialize is called. isValidateMember rejects every
 * member, and appendMember adds children without consulting it.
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
public class CT_Location extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String ref;
	@Nonnull
	public Long firstHeaderRow;
	@Nonnull
	public Long firstDataRow;
	@Nonnull
	public Long firstDataCol;
	/**
	 * rowPageCount and colPageCount start from the formatter's parse of "0" rather than null, so
	 * callers need not set them. The other four fields start null.
	 */
	@Nullable
	public Long rowPageCount = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Long colPageCount = ITypeFormatter.LongFormatter.valueOf("0");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			CT_Location pThis = (CT_Location) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// A null field throws NullPointerException at toString. The catch prints it and
				// returns, leaving the start tag open and writing no later attributes or children.
				s.attribute("", "ref", pThis.ref.toString());
				s.attribute("", "firstHeaderRow", pThis.firstHeaderRow.toString());
				s.attribute("", "firstDataRow", pThis.firstDataRow.toString());
				s.attribute("", "firstDataCol", pThis.firstDataCol.toString());
				s.attribute("", "rowPageCount", pThis.rowPageCount.toString());
				s.attribute("", "colPageCount", pThis.colPageCount.toString());
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			System.err.println("CT_Location");
			System.err.println(e);
		}
	}
	
}
