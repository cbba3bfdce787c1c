/*
 * Holds the ordered children of one element in the chartDrawing namespace, which accepts
 * CT_NonVisualDrawingProps and CT_NonVisualGraphicFrameProperties. appendMember stores any element
 * without checking it, and isValidateMember is a separate test callers may apply. serialize writes
 * every stored child in insertion order inside the caller's tag.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GraphicFrameNonVisual extends OfficeElement {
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
	 * member.getClass runs first, so a null argument throws NullPointerException. Other values
	 * pass when they are instances of either listed type.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		if (CT_NonVisualDrawingProps.class.isInstance(member)) {
			return true;
		}
		if (CT_NonVisualGraphicFrameProperties.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_GraphicFrameNonVisual src = (CT_GraphicFrameNonVisual) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}
		catch (Exception ex) {
			// Errors are printed to standard error and not rethrown, so the return value does not
			// show whether the output is complete.
			System.err.println("CT_GraphicFrameNonVisual");
			System.err.println(ex);
		}
	}
}
