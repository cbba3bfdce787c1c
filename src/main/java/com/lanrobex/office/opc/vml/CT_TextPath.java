/*
 * Holds the attributes of a VML text-path element and writes them as one tag in the VML namespace,
 * with every attribute unprefixed. Members can be appended and are written after the attributes in
 * insertion order, though isValidateMember accepts none.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextPath extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String id;

	@Nullable
	public String style;

	@Nullable
	public String on;

	@Nullable
	public String fitshape;

	@Nullable
	public String fitpath;

	@Nullable
	public String trim;

	@Nullable
	public String xscale;

	@Nullable
	public String string2;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member. The getClass call makes a null member throw
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer,
			String tagName) {
		// A failed cast or write is printed to standard error and not passed on, as in CT_Stroke;
		// CT_Textbox rethrows instead.
		try {
			CT_TextPath elem = (CT_TextPath) e;
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml", tagName);
			if (elem.id != null) {
				serializer.attribute("", "id", elem.id.toString());
			}
			if (elem.style != null) {
				serializer.attribute("", "style", elem.style.toString());
			}
			if (elem.on != null) {
				serializer.attribute("", "on", elem.on.toString());
			}
			if (elem.fitshape != null) {
				serializer.attribute("", "fitshape", elem.fitshape.toString());
			}
			if (elem.fitpath != null) {
				serializer.attribute("", "fitpath", elem.fitpath.toString());
			}
			if (elem.trim != null) {
				serializer.attribute("", "trim", elem.trim.toString());
			}
			if (elem.xscale != null) {
				serializer.attribute("", "xscale", elem.xscale.toString());
			}
			// The string2 field is written under the attribute name string.
			if (elem.string2 != null) {
				serializer.attribute("", "string", elem.string2.toString());
			}

			Iterator<OfficeElement> i = elem.getMembers();
			while (i.hasNext()) {
				OfficeElement tmpEl = i.next();
				tmpEl.serialize(tmpEl, serializer, tmpEl.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:vml", tagName);
		}
		catch (Exception e1) {
			System.err.println("CT_TextPath");
			System.err.println(e1);
			return;
		}
	}
}
