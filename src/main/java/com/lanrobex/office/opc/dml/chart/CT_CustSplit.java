/*
 * Collects the children of a custom-split element and writes them as one chart-namespace XML
 * element, with each child in insertion order under its own tag name. isValidateMember accepts
 * only CT_UnsignedInt children, but appendMember stores whatever it is given.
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
public class CT_CustSplit extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_CustSplit() {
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

	public boolean isValidateMember(OfficeElement element) {
		// Calling getClass first means a null argument throws NullPointerException here rather
		// than returning false.
		Class<? extends OfficeElement> cls = element.getClass();
		
		if (CT_UnsignedInt.class.isInstance(element)) {
						return true;
		}
		return false;
	}	


	@Override
	public void serialize(OfficeElement element, XmlSerializer s,
			String elementName) {
		// A failure from the cast, the serializer or a child is printed to standard error, and the
		// method returns normally.
		try {
			CT_CustSplit obj = (CT_CustSplit) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);

			Iterator<OfficeElement> it;
			OfficeElement child;
			
			it= obj.getMembers();
			// The output order matches the order of the appendMember calls.
			while (it.hasNext()) {
				child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			System.err.println("CT_CustSplit");
			System.err.println(e);
		}
	}
}
