/*
 * Models an element with one optional val string and ordered children, serialized as a single
 * WordprocessingML tag. val is emitted only when non-null, then each child writes itself, then the
 * tag closes. Exceptions are printed to standard error and not rethrown.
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
 * Office Word Locking Setting
 */
@NotThreadSafe
public class CT_Lock extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Locking Type Value
	 */
	@Nullable
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Lock() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * Rejects every non-null element. getClass throws NullPointerException for null.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			// The cast requires members_data to be a CT_Lock. This object's own fields are not
			// read.
			CT_Lock member = (CT_Lock) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			if (member.val != null) {
				serializer
						.attribute(
								"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"val", member.val.toString());
			}

			// Children are written after the attribute, in insertion order.
			Iterator<OfficeElement> iterattr = member.getMembers();
			while (iterattr.hasNext()) {
				OfficeElement member_attr = iterattr.next();
				member_attr.serialize(member_attr, serializer,
						member_attr.getTagName());
			}
			serializer
					.endTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
		} catch (Exception ex) {
			System.err.println("CT_Lock");
			System.err.println(ex);
		}
	}
}
