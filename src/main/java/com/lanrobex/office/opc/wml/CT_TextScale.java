/*
 * Holds one WordprocessingML element with an optional val attribute and an ordered list of child
 * elements, and writes them through an XmlPull serializer. Children are kept in the order they
 * were appended. serialize emits the start tag, then val, then each child in that order, then the
 * end tag.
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

@NotThreadSafe
public class CT_TextScale extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * When left null, the val attribute is omitted from the output.
	 */
	@Nullable
	public String val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement members) {
		this.members.add(members);
	}

	/**
	 * Returns false for every member, whatever its class.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> classOfMember = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer serializer, String tagName) {
		try {
			CT_TextScale instance = (CT_TextScale) officeElement;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			if (instance.val != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", instance.val.toString());
			}

			Iterator<OfficeElement> iter = instance.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			// Any failure is printed here and not rethrown, including a ClassCastException when
			// officeElement is not a CT_TextScale. The caller gets no signal, and the output may
			// hold an unclosed start tag.
			System.err.println("CT_TextScale");
			System.err.println(e);
		}
	}
}
