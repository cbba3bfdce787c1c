/*
 * Holds the ordered children of one element in the chartDrawing namespace, whose accepted children
 * are the two anchor classes CT_RelSizeAnchor and CT_AbsSizeAnchor. serialize writes the caller's
 * tag and then each anchor in insertion order. Each anchor in turn writes its own children, so one
 * call emits the whole tree below this element.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Drawing extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * A null member throws NullPointerException at getClass. Any other object passes only as an
	 * instance of one of the two anchor types.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		if (CT_RelSizeAnchor.class.isInstance(member)) {
			return true;
		}
		if (CT_AbsSizeAnchor.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_Drawing src = (CT_Drawing) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				// Each anchor picks its own tag through getTagName, so the tag passed in here
				// names only this element.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}
		catch (Exception ex) {
			System.err.println("CT_Drawing");
			System.err.println(ex);
		}
	}
}
