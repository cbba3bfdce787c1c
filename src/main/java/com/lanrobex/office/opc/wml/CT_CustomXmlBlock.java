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
 * CustomXmlBlock element of the wml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_CustomXmlBlock extends OfficeElement {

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
	 * Accepts CT_CustomXmlPr, CT_CustomXmlBlock, CT_SdtBlock, CT_P, CT_Tbl, CT_ProofErr, CT_PermStart, CT_Perm, CT_Bookmark, CT_MarkupRange, CT_MoveBookmark, CT_TrackChange, CT_Markup, CT_RunTrackChange and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_CustomXmlPr.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_CustomXmlBlock.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_SdtBlock.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_P.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Tbl.class.isAssignableFrom(c)) {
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
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_CustomXmlBlock elem = (CT_CustomXmlBlock) me;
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
			System.err.println("CT_CustomXmlBlock");
			System.err.println(e);
			throw new RuntimeException("CT_CustomXmlBlock", e);
		}
	}
}
