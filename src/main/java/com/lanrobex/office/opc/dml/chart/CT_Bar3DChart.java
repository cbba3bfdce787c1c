/*
 * Keeps the children of a 3D bar chart element in insertion order and writes them inside one
 * element in the DrawingML chart namespace. appendMember adds without checking. isValidateMember
 * tells which kinds fit. serialize writes each child under its own tag name and rethrows failures
 * as RuntimeException.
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
public class CT_Bar3DChart extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_Bar3DChart() {
		super();
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts CT_Shape, which the flat bar chart does not; it does not accept CT_Overlap or
	 * CT_ChartLines. For example, a CT_Overlap child returns false here. A null e throws at
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<?> cls = e.getClass();
		if (CT_BarDir.class.isAssignableFrom(cls))
			return true;
		if (CT_BarGrouping.class.isAssignableFrom(cls))
			return true;
		if (CT_Boolean.class.isAssignableFrom(cls))
			return true;
		if (CT_BarSer.class.isAssignableFrom(cls))
			return true;
		if (CT_DLbls.class.isAssignableFrom(cls))
			return true;
		if (CT_GapAmount.class.isAssignableFrom(cls))
			return true;
		if (CT_GapAmount.class.isAssignableFrom(cls))
			return true;
		if (CT_Shape.class.isAssignableFrom(cls))
			return true;
		if (CT_UnsignedInt.class.isAssignableFrom(cls))
			return true;
		if (CT_ExtensionList.class.isAssignableFrom(cls))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			// A wrong type for xo fails at this cast, before any tag is written.
			CT_Bar3DChart o = (CT_Bar3DChart) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Children are written in the order they were appended; the serializer does not
				// reorder them.
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_Bar3DChart");
			System.err.println(e);
			// Children written before a failure stay in the output, because the serializer has
			// already received them.
			throw new RuntimeException("CT_Bar3DChart", e);
		}
	}

}
