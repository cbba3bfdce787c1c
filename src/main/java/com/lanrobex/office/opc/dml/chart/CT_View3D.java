/*
 * Holds the ordered children of one element in the DrawingML chart namespace and writes them out
 * as nested XML. Children are added with appendMember without any check. isValidateMember tests
 * them against the accepted types when a caller chooses to use it. serialize emits them in
 * insertion order between this element's start and end tags.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_View3D extends OfficeElement {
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
	 * member.getClass runs before any test, so a null argument throws NullPointerException here
	 * rather than returning false. Any other value passes when it is an instance of one of the
	 * seven listed types or of a subclass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		if (CT_RotX.class.isInstance(member)) {
			return true;
		}
		if (CT_HPercent.class.isInstance(member)) {
			return true;
		}
		if (CT_RotY.class.isInstance(member)) {
			return true;
		}
		if (CT_DepthPercent.class.isInstance(member)) {
			return true;
		}
		if (CT_Boolean.class.isInstance(member)) {
			return true;
		}
		if (CT_Perspective.class.isInstance(member)) {
			return true;
		}
		if (CT_ExtensionList.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_View3D src = (CT_View3D) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		}
		catch (Exception ex) {
			// Failures are printed to standard error and swallowed, including the cast failure
			// when obj is not a CT_View3D.
			System.err.println("CT_View3D");
			System.err.println(ex);
		}
	}
}
