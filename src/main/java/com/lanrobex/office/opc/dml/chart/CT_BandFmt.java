/*
 * Holds an ordered list of child elements and writes them between a start and end tag in the chart
 * namespace, using the tag name the caller passes. Children go out in append order, each through
 * its own serialize under its getTagName. isValidateMember does not guard appendMember.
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
public class CT_BandFmt extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_BandFmt() {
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
	 * Accepts CT_UnsignedInt and the dml-package CT_ShapeProperties, plus subclasses of either.
	 */
	public boolean isValidateMember(OfficeElement e) {
		// A null argument throws NullPointerException from getClass.
		Class<?> cls = e.getClass();
		if (CT_UnsignedInt.class.isAssignableFrom(cls))
			return true;
		if (CT_ShapeProperties.class.isAssignableFrom(cls))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			// Casts xo, not this, so the method writes whichever CT_BandFmt it is handed.
			CT_BandFmt o = (CT_BandFmt) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_BandFmt");
			System.err.println(e);
			// The wrapper has no message of its own, so its message is the cause's toString. A
			// parent CT_BandFmts catches it, prints it and wraps it again.
			throw new RuntimeException(e);
		}
	}

}
