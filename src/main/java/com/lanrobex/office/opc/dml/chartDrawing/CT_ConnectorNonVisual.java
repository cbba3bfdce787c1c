/*
 * Holds the ordered children of one element in the chartDrawing namespace, whose accepted child
 * types are CT_NonVisualDrawingProps and CT_NonVisualConnectorProperties. Children are appended
 * without checks and can be tested separately with isValidateMember. serialize writes them in
 * insertion order between start and end tags carrying the caller's tag name.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_NonVisualConnectorProperties;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ConnectorNonVisual extends OfficeElement {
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
	 * The runtime class is tested with isAssignableFrom, so subclasses of either type pass. A null
	 * member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		if (CT_NonVisualDrawingProps.class.isAssignableFrom(cls)) {
			return true;
		}
		if (CT_NonVisualConnectorProperties.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_ConnectorNonVisual src = (CT_ConnectorNonVisual) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}
		catch (Exception ex) {
			// Errors, such as obj not being a CT_ConnectorNonVisual, are printed and swallowed, so
			// the caller still gets a normal return.
			System.err.println("CT_ConnectorNonVisual");
			System.err.println(ex);
		}
	}
}
