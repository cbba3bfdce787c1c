/*
 * Holds an ordered list of child elements and writes them as one element in the DrawingML chart
 * namespace. appendMember adds to a LinkedList and getMembers hands out that list's live iterator.
 * serialize walks the iterator, and each child writes itself under its own getTagName.
 * isValidateMember is a separate type check that appendMember never calls, so callers must run it
 * themselves if they need it.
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
public class CT_AxDataSource extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_AxDataSource() {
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
	 * Accepts only these reference or literal data types, or their subclasses. Every other class
	 * gives false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		// A null e throws NullPointerException here, before any type is tested.
		Class<?> cls = e.getClass();
		if (CT_MultiLvlStrRef.class.isAssignableFrom(cls))
			return true;
		if (CT_NumRef.class.isAssignableFrom(cls))
			return true;
		if (CT_NumData.class.isAssignableFrom(cls))
			return true;
		if (CT_StrRef.class.isAssignableFrom(cls))
			return true;
		if (CT_StrData.class.isAssignableFrom(cls))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			CT_AxDataSource o = (CT_AxDataSource) xo;
			// Uses the DrawingML chart namespace URI. endTag must repeat the same URI and tagname,
			// or XmlSerializer rejects the close.
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// The child is passed as both receiver and argument, so the cast inside the
				// child's own serialize matches its class.
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_AxDataSource");
			System.err.println(e);
			// The failure is printed and then rethrown unchecked, so the parent's write stops too.
			// The end tag for this element has not been written at that point.
			throw new RuntimeException("CT_AxDataSource", e);
		}
	}

}
