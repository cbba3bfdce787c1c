/*
 * Writes an mdx element with a required numeric n attribute and string f attribute, followed by
 * appended children in insertion order. isValidateMember accepts CT_MdxTuple, CT_MdxSet,
 * CT_MdxMemeberProp and CT_MdxKPI instances, including subclasses. appendMember adds children
 * without checking.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Mdx extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	public Long n;
	@Nonnull
	public String f;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		// getClass runs first, so a null member throws NullPointerException before the isInstance
		// checks, which would otherwise return false for null.
		Class<? extends OfficeElement> clasz = member.getClass();
		if (CT_MdxTuple.class.isInstance(member)) {
			return true;
		}
		if (CT_MdxSet.class.isInstance(member)) {
			return true;
		}
		if (CT_MdxMemeberProp.class.isInstance(member)) {
			return true;
		}
		if (CT_MdxKPI.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			CT_Mdx pThis = (CT_Mdx) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// n and f start null and are written without a null check. A null value throws
				// NullPointerException, which the catch prints and swallows, so the caller sees no
				// error.
				s.attribute("", "n", pThis.n.toString());
				s.attribute("", "f", pThis.f.toString());
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			System.err.println("CT_Mdx");
			System.err.println(e);
		}
	}
	
}
