/*
 * Holds the children of one series element and writes them, with no attributes, inside a
 * chart-namespace tag, each child serialized under its own tag name in append order.
 * isValidateMember recognizes eight distinct types, among them CT_ShapeProperties from the parent
 * dml package, but appendMember does not call it. Instances are in turn among the children
 * accepted by CT_PieChart and CT_Pie3DChart. Failures are printed and rethrown as
 * IllegalStateException.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PieSer extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		
		// isAssignableFrom also admits subclasses of each listed type, and a null member throws
		// NullPointerException here.
		Class<? extends OfficeElement>  contentClass = member.getClass();
		
		if (CT_UnsignedInt.class.isAssignableFrom(contentClass))
		return true;
		if (CT_UnsignedInt.class.isAssignableFrom(contentClass))
		return true;
		if (CT_SerTx.class.isAssignableFrom(contentClass))
		return true;
		if (CT_ShapeProperties.class.isAssignableFrom(contentClass))
		return true;
		if (CT_UnsignedInt.class.isAssignableFrom(contentClass))
		return true;
		// Several CT_DPt children may be appended; nothing limits how many of any type are
		// present.
		if (CT_DPt.class.isAssignableFrom(contentClass))
		return true;
		if (CT_DLbls.class.isAssignableFrom(contentClass))
		return true;
		if (CT_AxDataSource.class.isAssignableFrom(contentClass))
		return true;
		if (CT_NumDataSource.class.isAssignableFrom(contentClass))
		return true;
		if (CT_ExtensionList.class.isAssignableFrom(contentClass))
		return true;

		
				// Reached by any class outside the listed types and their subclasses.
				return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_PieSer src = (CT_PieSer) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			// The validity check says nothing about order, so children must be appended in the
			// order they should appear in the output.
			Iterator<OfficeElement> itCT_PieSer = src.getMembers();
			while (itCT_PieSer.hasNext()) {
				OfficeElement item = itCT_PieSer.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			// Exceptions are printed to standard error and rethrown unchecked.
			System.err.println("CT_PieSer");
			System.err.println(e);
			throw new IllegalStateException("CT_PieSer", e);
		}
	}
	}
