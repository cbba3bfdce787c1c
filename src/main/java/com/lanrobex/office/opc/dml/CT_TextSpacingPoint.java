/*
 * Represents a DrawingML point spacing element whose single val attribute is an Integer. serialize
 * writes the start tag, val, any appended members and the end tag, all in the main DrawingML
 * namespace. isValidateMember accepts no member types.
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
public class CT_TextSpacingPoint extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Written via Integer.toString, so 1200 becomes val="1200". A null val throws, and the exception
	 * is passed on to the caller.
	 */
	@Nonnull
	public Integer val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Returns false for every element, and a null argument throws NullPointerException at
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			CT_TextSpacingPoint instance = (CT_TextSpacingPoint) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			// val is written straight after startTag because XmlPull only takes attributes before
			// any child content; a null val fails at toString and is wrapped below.
			serializer.attribute("", "val", instance.val.toString());

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextSpacingPoint");
			System.err.println(e);
			// The message names this class so the failing element type is visible in the exception
			// chain.
			throw new RuntimeException("CT_TextSpacingPoint", e);
		}
	}
}
