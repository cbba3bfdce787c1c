/*
 * Groups band format elements under one element in the DrawingML chart namespace. Children are
 * appended in order and written in that order by serialize. isValidateMember accepts only
 * CT_BandFmt and its subclasses, but appendMember stores any element.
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
public class CT_BandFmts extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_BandFmts() {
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
	 * A null e throws at getClass. Any element outside the CT_BandFmt hierarchy returns false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<?> cls = e.getClass();
		if (CT_BandFmt.class.isAssignableFrom(cls))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			// The cast runs before startTag, so a wrong xo type fails with nothing written.
			CT_BandFmts o = (CT_BandFmts) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// A CT_BandFmt child prints its own failures and rethrows them, so the remaining
				// siblings are not written and the catch below passes the error on.
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_BandFmts");
			System.err.println(e);
			// The original exception is kept as the cause, and the class name is used as the
			// message.
			throw new RuntimeException("CT_BandFmts", e);
		}
	}

}
