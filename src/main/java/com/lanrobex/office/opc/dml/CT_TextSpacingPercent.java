/*
 * Represents a DrawingML percentage spacing element with one required val attribute. serialize
 * opens the tag, writes val exactly as the string field holds it, with no parsing or range check,
 * then writes any appended members before closing. isValidateMember accepts no member types.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextSpacingPercent extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Written unconditionally, so a null val throws inside serialize, and the exception is passed
	 * on to the caller.
	 */
	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Rejects every candidate; calling getClass means a null argument throws NullPointerException
	 * rather than returning false.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			CT_TextSpacingPercent instance = (CT_TextSpacingPercent) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			// The empty namespace puts val in no namespace, so it appears unprefixed on the
			// element.
			serializer.attribute("", "val", instance.val.toString());

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextSpacingPercent");
			System.err.println(e);
			throw new RuntimeException("CT_TextSpacingPercent", e);
		}
	}
}
