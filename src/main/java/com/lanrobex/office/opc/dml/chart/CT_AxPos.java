/*
 * Writes one chart element that carries a single required val attribute. The element may also
 * carry child elements if any were appended. No child kind is accepted by isValidateMember, yet
 * appendMember stores whatever it is given. serialize writes those children anyway.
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
public class CT_AxPos extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Must be set before serialize. A null value throws at toString, which is caught and rethrown
	 * after the start tag has already gone out.
	 */
	public @Nonnull
	String val;
	/**
	 * Stays empty unless appendMember is called, since no element type is reported as valid.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_AxPos() {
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
	 * The getClass call makes a null e throw NullPointerException before false is returned.
	 */
	public boolean isValidateMember(OfficeElement e) {
		e.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			CT_AxPos o = (CT_AxPos) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			// XmlSerializer takes attributes only right after startTag, so val must be written
			// before any children.
			s.attribute("", "val", o.val.toString());

			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_AxPos");
			System.err.println(e);
			throw new RuntimeException("CT_AxPos", e);
		}
	}

}
