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
 * SmartTagRun element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_SmartTagRun extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String uri;
	@Nullable
	public String element;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_SmartTagPr, CT_CustomXmlRun, CT_SmartTagRun, CT_SdtRun, CT_R, CT_ProofErr, CT_PermStart, CT_Perm, CT_Bookmark, CT_MarkupRange, CT_MoveBookmark, CT_TrackChange, CT_Markup, CT_RunTrackChange, CT_SimpleField, CT_Hyperlink, CT_Rel and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_SmartTagPr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_CustomXmlRun.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_SmartTagRun.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_SdtRun.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_R.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ProofErr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PermStart.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Perm.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Bookmark.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_MarkupRange.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_MoveBookmark.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TrackChange.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Markup.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_RunTrackChange.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_SimpleField.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Hyperlink.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Rel.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_SmartTagRun elem = (CT_SmartTagRun) me;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.uri != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri", elem.uri.toString());
			}
			if (elem.element != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element", elem.element.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_SmartTagRun");
			System.err.println(e);
			throw new IllegalStateException("CT_SmartTagRun", e);
		}
	}
}
