/*
 * Writes an arc path step with four string attributes, wR, hR, stAng and swAng, which start null
 * and must be set before serialize. isValidateMember accepts no child type, yet appendMember still
 * stores whatever it is given. serialize writes those children after the attributes.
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
public class CT_Path2DArcTo extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	public String wR  = null;

	@Nonnull
	public String hR  = null;

	@Nonnull
	public String stAng  = null;

	@Nonnull
	public String swAng  = null;


	@Nonnull
	private List<OfficeElement> members;


	public CT_Path2DArcTo() {
		super();
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();

		return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_Path2DArcTo object = (CT_Path2DArcTo) element;
			
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

			// The four attributes are written unconditionally in this order. A null field throws
			// NullPointerException at its toString call, which lands in the catch below.
			xml.attribute("", "wR", object.wR.toString());
			xml.attribute("", "hR", object.hR.toString());
			xml.attribute("", "stAng", object.stAng.toString());
			xml.attribute("", "swAng", object.swAng.toString());

			// Children, if any were appended, are written in append order under their own tag
			// names.
			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_Path2DArcTo");
			System.err.println(e);
		}
	}

}
