/*
 * Keeps an ordered list of child chart elements and writes them as one element in the DrawingML
 * chart namespace. appendMember adds a child to the end of the list without checking it. serialize
 * writes each child in insertion order under the child's own tag name.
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
public class CT_AreaChart extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_AreaChart() {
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
	 * Accepts the same kinds as the 3D area variant except CT_GapAmount, so a CT_GapAmount
	 * instance returns false here. A null e throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<?> cls = e.getClass();
		if (CT_Grouping.class.isAssignableFrom(cls))
			return true;
		if (CT_Boolean.class.isAssignableFrom(cls))
			return true;
		if (CT_AreaSer.class.isAssignableFrom(cls))
			return true;
		if (CT_DLbls.class.isAssignableFrom(cls))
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
		// A failure, such as xo not being a CT_AreaChart, is printed and not rethrown, so callers
		// receive no exception.
		try {
			CT_AreaChart o = (CT_AreaChart) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_AreaChart");
			System.err.println(e);
		}
	}

}
