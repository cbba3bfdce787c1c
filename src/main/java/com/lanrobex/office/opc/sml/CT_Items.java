/*
 * Models a container element that writes an optional count attribute followed by its children.
 * Each child is serialized under its own tag name in the order it was appended. isValidateMember
 * accepts only CT_Item or its subclasses, while appendMember adds any element without checking.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Items extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Long count;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * isAssignableFrom also accepts subclasses of CT_Item; a null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clasz = member.getClass();
		if (CT_Item.class.isAssignableFrom(clasz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			CT_Items pThis = (CT_Items) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// count is optional. A null count omits the attribute.
				if (pThis.count != null) {
					s.attribute("", "count", pThis.count.toString());
				}
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			System.err.println("CT_Items");
			System.err.println(e);
			// Unlike the swallowing catch in CT_Item, this catch rethrows wrapped in
			// RuntimeException. A failing cast or a child's thrown exception therefore reaches the
			// caller after being printed.
			throw new RuntimeException(e);
		}
	}
	
}
