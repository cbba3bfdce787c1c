package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * DoughnutChart element of the dml.chart schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_DoughnutChart extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Boolean, CT_PieSer, CT_DLbls, CT_FirstSliceAng, CT_ExtensionList and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Boolean.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PieSer.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_DLbls.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_FirstSliceAng.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			CT_DoughnutChart elem = (CT_DoughnutChart) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", name);
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", name);
		} catch (Exception e) {
			System.err.println("CT_DoughnutChart");
			System.err.println(e);
		}
	}
}
