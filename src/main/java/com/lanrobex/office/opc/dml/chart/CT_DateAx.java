/*
 * Models a date axis as an ordered list of child elements written out as one chart-namespace XML
 * element. appendMember keeps insertion order and performs no type check. isValidateMember is the
 * separate test for allowed child types, such as scaling, tick marks, time units and axis units.
 * serialize writes the element passed in: it opens a tag with the caller's name, lets each child
 * write itself under its own tag name in list order, and closes the tag with the same name.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DateAx extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_DateAx() {
		super();
	}
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
	return members.iterator();
	}
	public void appendMember(OfficeElement obj) {
		members.add(obj);
	}

	/**
	 * Each check uses isInstance, so subclasses pass and null returns false. For example, a
	 * CT_TimeUnit returns true at its first check, and an element of an unlisted type falls
	 * through every check to false. The method says nothing about how often a type may occur or in
	 * what order.
	 */
	public boolean isValidateMember(OfficeElement element) {
		OfficeElement cls = element;
		
		if (CT_UnsignedInt.class.isInstance(cls)) {
						return true;
		}
		if (CT_Scaling.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_AxPos.class.isInstance(cls)) {
						return true;
		}
		if (CT_ChartLines.class.isInstance(cls)) {
						return true;
		}
		if (CT_ChartLines.class.isInstance(cls)) {
						return true;
		}
		if (CT_Title.class.isInstance(cls)) {
						return true;
		}
		if (CT_NumFmt.class.isInstance(cls)) {
						return true;
		}
		if (CT_TickMark.class.isInstance(cls)) {
						return true;
		}
		if (CT_TickMark.class.isInstance(cls)) {
						return true;
		}
		if (CT_TickLblPos.class.isInstance(cls)) {
						return true;
		}
		if (CT_ShapeProperties.class.isInstance(cls)) {
						return true;
		}
		if (CT_TextBody.class.isInstance(cls)) {
						return true;
		}
		if (CT_UnsignedInt.class.isInstance(cls)) {
						return true;
		}
		if (CT_Crosses.class.isInstance(cls)) {
						return true;
		}
		if (CT_Double.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_LblOffset.class.isInstance(cls)) {
						return true;
		}
		if (CT_TimeUnit.class.isInstance(cls)) {
						return true;
		}
		if (CT_AxisUnit.class.isInstance(cls)) {
						return true;
		}
		if (CT_TimeUnit.class.isInstance(cls)) {
						return true;
		}
		if (CT_AxisUnit.class.isInstance(cls)) {
						return true;
		}
		if (CT_TimeUnit.class.isInstance(cls)) {
						return true;
		}
		if (CT_ExtensionList.class.isInstance(cls)) {
						return true;
		}
		return false;
	}	


	@Override
	public void serialize(OfficeElement element, XmlSerializer s,
			String elementName) {
		try {
			// The argument must be a CT_DateAx. Any other type throws ClassCastException, which
			// the catch prints.
			CT_DateAx obj = (CT_DateAx) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);

			Iterator<OfficeElement> it;
			OfficeElement child;
			
			// The iterator walks the live list, so appending to this axis while it is written
			// makes the next step throw ConcurrentModificationException.
			it= obj.getMembers();
			while (it.hasNext()) {
				child = it.next();
				// A child that throws stops the loop. The catch below prints the exception and
				// returns normally without writing the end tag.
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			System.err.println("CT_DateAx");
			System.err.println(e);
		}
	}
}
