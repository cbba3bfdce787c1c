/*
 * Keeps the children of a flat bar chart element in insertion order and writes them inside one
 * element in the DrawingML chart namespace. appendMember stores any element without checking.
 * isValidateMember reports whether a kind belongs to this chart. serialize walks the stored list,
 * has each child write itself, and closes the element afterwards.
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
public class CT_BarChart extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_BarChart() {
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
	 * Differs from the 3D bar variant by accepting CT_Overlap and CT_ChartLines instead of
	 * CT_Shape. For example, a CT_ChartLines child returns true here but false there. A null e
	 * throws at getClass.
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
		if (CT_Overlap.class.isAssignableFrom(cls))
			return true;
		if (CT_ChartLines.class.isAssignableFrom(cls))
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
			// The cast runs before startTag, so a wrong xo type fails before any output.
			CT_BarChart o = (CT_BarChart) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Members come from xo rather than this, so the list written is the one held by
				// the passed element.
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			// Failures are printed to standard error and passed on to the caller as an
			// unchecked exception.
			System.err.println("CT_BarChart");
			System.err.println(e);
			throw new RuntimeException("CT_BarChart", e);
		}
	}

}
