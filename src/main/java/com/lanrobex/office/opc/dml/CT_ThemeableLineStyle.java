/*
 * Models a DrawingML line style that holds line properties or a style matrix reference.
 * isValidateMember reports whether a candidate has one of those types, appendMember keeps children
 * in order, and serialize writes each child under its own tag name inside the caller-named tag.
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
public class CT_ThemeableLineStyle extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement element) {
		// Matching uses isAssignableFrom, so subclasses of CT_LineProperties and
		// CT_StyleMatrixReference are accepted too; a null element throws NullPointerException at
		// getClass.
		@SuppressWarnings("unchecked")
		java.lang.Class<OfficeElement> cls = (Class<OfficeElement>) element.getClass();
		if (CT_LineProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_StyleMatrixReference.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			CT_ThemeableLineStyle instance = (CT_ThemeableLineStyle) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				// Output order follows append order, so appending a reference before line
				// properties writes it first.
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_ThemeableLineStyle");
			System.err.println(e);
		}
	}
}
