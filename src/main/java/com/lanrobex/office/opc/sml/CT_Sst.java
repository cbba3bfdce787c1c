/*
 * Models a shared string table: an element with optional count and uniqueCount attributes whose
 * accepted children are CT_Rst entries and an extension list. serialize writes the element without
 * a namespace and declares the spreadsheetml namespace through a literal xmlns attribute. It then
 * adds whichever counts are set and writes each child in append order.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Sst
		extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Long count;
	@Nullable
	public Long uniqueCount;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Sst() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_Rst.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_Sst elem = (CT_Sst) element;
			// startTag and endTag both pass a null namespace, so the opening and closing tags
			// match. The namespace reaches the output only through the xmlns attribute.
			serializer.startTag(null, tagName);
			serializer.attribute("", "xmlns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
			// count and uniqueCount are optional and are written only when set.
			if (elem.count != null) {
				// The value is written exactly as set and is not computed from the appended
				// children.
				serializer.attribute("", "count", elem.count.toString());
			}
			if (elem.uniqueCount != null) {
				serializer.attribute("", "uniqueCount", elem.uniqueCount.toString());
			}

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag(null, tagName);
		} catch (Exception e) {
			System.err.println ("CT_Sst");
			System.err.println (e);
		}
	}

}
