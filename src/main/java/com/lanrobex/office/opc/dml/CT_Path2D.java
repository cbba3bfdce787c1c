/*
 * Holds one drawing path made of optional width, height, fill, stroke and extrusion attributes,
 * all null by default, and an ordered list of path command children. serialize writes only the
 * attributes that are set, then each appended command. The order of appendMember calls is
 * therefore the order of the path steps in the output.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Path2D extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nullable
	public Long w  = null;

	@Nullable
	public Long h  = null;

	@Nullable
	public String fill  = null;

	@Nullable
	public String stroke  = null;

	@Nullable
	public String extrusionOk  = null;


	@Nonnull
	private List<OfficeElement> members;


	public CT_Path2D() {
		super();
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds without checking, so callers that want only the six command types should test with
	 * isValidateMember first.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Matches the six path command types and their subclasses; a null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();
		if (CT_Path2DClose.class.isAssignableFrom(cls))
			return true;
		else if (CT_Path2DMoveTo.class.isAssignableFrom(cls))
			return true;
		else if (CT_Path2DLineTo.class.isAssignableFrom(cls))
			return true;
		else if (CT_Path2DArcTo.class.isAssignableFrom(cls))
			return true;
		else if (CT_Path2DQuadBezierTo.class.isAssignableFrom(cls))
			return true;
		else if (CT_Path2DCubicBezierTo.class.isAssignableFrom(cls))
			return true;
		else
			return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_Path2D object = (CT_Path2D) element;
			
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

			if (object.w != null)
				xml.attribute("", "w", object.w.toString());
			if (object.h != null)
				xml.attribute("", "h", object.h.toString());
			if (object.fill != null)
				xml.attribute("", "fill", object.fill.toString());
			if (object.stroke != null)
				xml.attribute("", "stroke", object.stroke.toString());
			if (object.extrusionOk != null)
				xml.attribute("", "extrusionOk", object.extrusionOk.toString());

			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_Path2D");
			System.err.println(e);
			// Errors, including a cast failure when element is another type, are printed and
			// rethrown wrapped, so the caller sees the failure.
			throw new RuntimeException("CT_Path2D", e);
		}
	}

}
