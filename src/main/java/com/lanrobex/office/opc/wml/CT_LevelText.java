/*
 * Models a list-level text element with two optional strings and ordered children. serialize
 * writes the start tag, writes val and null2 as attributes when they are non-null, writes each
 * child in append order, and then writes the end tag, all in the WordprocessingML main namespace.
 * Exceptions are printed to standard error and not rethrown.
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
 * Specifies The Text Used Within Each Level Of a List
 */
@NotThreadSafe
public class CT_LevelText extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Text For This List Level
	 */
	@Nullable
	public String val;
	/**
	 * Null Level Text
	 */
	@Nullable
	public String null2;

	/**
	 * Holds child elements in insertion order. It is assigned once in the constructor and never
	 * reassigned, so getMembers never returns null.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_LevelText() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_LevelText member = (CT_LevelText) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// Both attributes are optional. With both fields null, the element is written as just
			// a start and end tag plus any children.
			if (member.val != null) {
				serializer
						.attribute(
								"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"val", member.val.toString());
			}

			// Written under the schema attribute name "null".
			if (member.null2 != null) {
				serializer
						.attribute(
								"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"null", member.null2.toString());
			}

			// Children follow the attributes because XmlSerializer rejects attribute calls once
			// content has begun.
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
			System.err.println("CT_LevelText");
			System.err.println(ex);
		}
	}
}
