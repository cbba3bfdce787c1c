/*
 * Writes one chart element whose required val attribute holds a Double. Children are kept in
 * insertion order and written after the attribute. appendMember does not check them, and
 * isValidateMember rejects every kind.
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
public class CT_AxisUnit extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * The attribute text comes from Double.toString: 2.5 gives "2.5", while 1e7 gives "1.0E7". A
	 * null value throws inside serialize, and the exception is wrapped and rethrown.
	 */
	public @Nonnull
	Double val;
	@Nonnull
	private List<OfficeElement> members;

	public CT_AxisUnit() {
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
	 * Always false. A null e throws at getClass first.
	 */
	public boolean isValidateMember(OfficeElement e) {
		e.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			CT_AxisUnit o = (CT_AxisUnit) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			s.attribute("", "val", o.val.toString());

			// Children follow the attribute, because XmlSerializer rejects attributes once element
			// content has started.
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_AxisUnit");
			System.err.println(e);
			throw new RuntimeException("CT_AxisUnit", e);
		}
	}

}
