/*
 * Models a map info element that writes one SelectionNamespaces attribute followed by its schema
 * and map children. appendMember stores any element without consulting isValidateMember, which
 * accepts CT_Schema, CT_Map and their subclasses. serialize writes the start tag, the attribute,
 * each child through its own serialize under that child's tag name, then the end tag. Failures are
 * printed and swallowed.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds the SelectionNamespaces string plus schema and map children, written in the order
 * appended.
 */
@NotThreadSafe
public class CT_MapInfo extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	public String SelectionNamespaces;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clasz = member.getClass();
		// isAssignableFrom on the runtime class matches subclasses too. A null member has already
		// thrown from getClass.
		if (CT_Schema.class.isAssignableFrom(clasz)) {
			return true;
		}
		if (CT_Map.class.isAssignableFrom(clasz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			CT_MapInfo pThis = (CT_MapInfo) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// SelectionNamespaces is written as a plain attribute value. A null throws before
				// any child is written.
				s.attribute("", "SelectionNamespaces", pThis.SelectionNamespaces.toString());
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			// A CT_Map child rethrows its own failure as an IllegalStateException, which lands
			// here and is only printed. The remaining children and the end tag are then skipped.
			System.err.println("CT_MapInfo");
			System.err.println(e);
		}
	}
	
}
