/*
 * Writes a cubic Bezier path step whose content is a sequence of point children. appendMember
 * keeps every point both in the general member list and in pt, in the same order, so pt.get(0) is
 * the first point appended. serialize reads only the member list.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Path2DCubicBezierTo extends OfficeElement {
	private static final long serialVersionUID = -1L;

	public List<CT_AdjPoint2D> pt;

	@Nonnull
	private List<OfficeElement> members;


	public CT_Path2DCubicBezierTo() {
		super();
		// Three is only the starting capacity; pt grows if more points are appended and holds
		// fewer if fewer are.
		pt = new ArrayList<CT_AdjPoint2D>(3);
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		if (CT_AdjPoint2D.class.isInstance(member))
			pt.add((CT_AdjPoint2D) member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class cls = member.getClass();
		if (CT_AdjPoint2D.class.isAssignableFrom(cls))
			return true;
		else
			return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer xml,
			String tagName) {
		try {
			CT_Path2DCubicBezierTo object = (CT_Path2DCubicBezierTo) element;
			
			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


			// Points are written in append order, which is the order the curve's points appear in
			// the output.
			for (Iterator<OfficeElement> iterator = object.getMembers(); iterator.hasNext();) {
				OfficeElement el = iterator.next();
				el.serialize(el, xml, el.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		} catch (Exception e) {
			System.err.println("CT_Path2DCubicBezierTo");
			System.err.println(e);
		}
	}

}
