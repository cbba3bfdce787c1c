/*
 * Keeps an ordered list of child chart elements and writes them out as one element in the
 * DrawingML chart namespace. Children are added with appendMember and kept in insertion order.
 * serialize writes them in that order, each under the tag name it reports. isValidateMember lists
 * the accepted child kinds, but appendMember does not consult it.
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
public class CT_Area3DChart extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_Area3DChart() {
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
	 * True when e's class is one of the eight listed types or a subclass of one. A null e throws
	 * at getClass.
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
		if (CT_GapAmount.class.isAssignableFrom(cls))
			return true;
		if (CT_UnsignedInt.class.isAssignableFrom(cls))
			return true;
		if (CT_ExtensionList.class.isAssignableFrom(cls))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		// Any failure, including a cast error when xo is not this type, is printed to standard
		// error and not passed on. In that case the method returns normally.
		try {
			CT_Area3DChart o = (CT_Area3DChart) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_Area3DChart");
			System.err.println(e);
		}
	}

}
