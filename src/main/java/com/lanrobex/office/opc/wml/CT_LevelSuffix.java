/*
 * Models an element with one required val string and ordered children. It is written in the
 * WordprocessingML main namespace as one tag whose val attribute is always emitted, followed by
 * each child's own serialization. Errors are printed to standard error and not rethrown.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Specifies The Type of Content Inserted Between The Portion Number and The
 * Start Of The Actual List Text
 */
@NotThreadSafe
public class CT_LevelSuffix extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Suffix Type
	 */
	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_LevelSuffix() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * This type accepts no child kinds. A non-null element gets false, and a null one throws
	 * NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_LevelSuffix member = (CT_LevelSuffix) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// val is written with no null check. If it was never set, toString throws
			// NullPointerException, the catch prints it, and endTag is skipped.
			serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"val", member.val.toString());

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
			System.err.println("CT_LevelSuffix");
			System.err.println(ex);
		}
	}
}
