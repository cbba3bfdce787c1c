/*
 * Wraps a single DrawingML fill choice: no fill, solid, gradient, picture, pattern or group fill
 * properties. isValidateMember reports whether a candidate has one of those types, appendMember
 * keeps children in order, and serialize writes the caller-named tag around each child's own
 * serialization. Failures during writing are reported on standard error.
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
public class CT_TextUnderlineFillGroupWrapper extends OfficeElement {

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
		// Matching uses isAssignableFrom, so subclasses of the fill property types are also
		// accepted; a null element throws NullPointerException at getClass.
		@SuppressWarnings("unchecked")
		java.lang.Class<OfficeElement> cls = (Class<OfficeElement>) element.getClass();
		if (CT_NoFillProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_SolidColorFillProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_GradientFillProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_BlipFillProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_PatternFillProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_GroupFillProperties.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			// A non-wrapper element fails this cast with ClassCastException, which the catch below
			// reports.
			CT_TextUnderlineFillGroupWrapper instance = (CT_TextUnderlineFillGroupWrapper) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				// Each child writes itself under its own getTagName, so the wrapper never decides
				// the child's tag.
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextUnderlineFillGroupWrapper");
			System.err.println(e);
		}
	}
}
