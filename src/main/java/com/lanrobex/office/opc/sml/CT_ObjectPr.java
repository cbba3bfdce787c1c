/*
 * Models an element with twelve attribute fields and an ordered child list that isValidateMember
 * limits to CT_ObjectAnchor types. Nine Boolean fields start from values parsed by ITypeFormatter,
 * while macro, altText and id start null. serialize writes the start tag, each non-null attribute
 * in field order, the children in append order and the end tag. Any failure is printed and
 * rethrown as IllegalStateException.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Properties of an embedded object.
 */
@NotThreadSafe
public class CT_ObjectPr extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public Boolean locked = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean defaultSize = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean print = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean disabled = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean uiObject = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean autoFill = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean autoLine = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean autoPict = ITypeFormatter.BooleanFormatter.valueOf("true");
	/**
	 * Has no default, like altText and id, so it appears in the output only after being set.
	 */
	@Nullable
	public String macro;
	@Nullable
	public String altText;
	@Nullable
	public Boolean dde = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * The only attribute written in the relationships namespace; every other attribute here
	 * carries no namespace.
	 */
	@Nullable
	public String id;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_ObjectAnchor and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// Tests the runtime class, so a subclass of CT_ObjectAnchor passes; appendMember still
		// accepts any element whatever this returns.
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_ObjectAnchor.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// A ClassCastException here is caught below before any tag is written.
			CT_ObjectPr elem = (CT_ObjectPr) me;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.locked != null) {
				serializer.attribute("", "locked", elem.locked.toString());
			}
			if (elem.defaultSize != null) {
				serializer.attribute("", "defaultSize", elem.defaultSize.toString());
			}
			if (elem.print != null) {
				serializer.attribute("", "print", elem.print.toString());
			}
			if (elem.disabled != null) {
				serializer.attribute("", "disabled", elem.disabled.toString());
			}
			if (elem.uiObject != null) {
				serializer.attribute("", "uiObject", elem.uiObject.toString());
			}
			if (elem.autoFill != null) {
				serializer.attribute("", "autoFill", elem.autoFill.toString());
			}
			if (elem.autoLine != null) {
				serializer.attribute("", "autoLine", elem.autoLine.toString());
			}
			if (elem.autoPict != null) {
				serializer.attribute("", "autoPict", elem.autoPict.toString());
			}
			if (elem.macro != null) {
				// The string is passed unchanged; escaping of characters such as quotes or
				// ampersands is left to the serializer.
				serializer.attribute("", "macro", elem.macro.toString());
			}
			if (elem.altText != null) {
				serializer.attribute("", "altText", elem.altText.toString());
			}
			if (elem.dde != null) {
				serializer.attribute("", "dde", elem.dde.toString());
			}
			if (elem.id != null) {
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_ObjectPr");
			System.err.println(e);
			// The class name becomes the message. A CT_ObjectAnchor child prints and swallows its
			// own failures, so those never reach this point.
			throw new IllegalStateException("CT_ObjectPr", e);
		}
	}
}
