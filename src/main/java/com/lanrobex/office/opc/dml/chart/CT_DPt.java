/*
 * Holds the children of a single data point and writes them as one chart-namespace XML element.
 * appendMember keeps children in insertion order without checking them, and serialize writes them
 * in that order, each under the tag name it reports. isValidateMember is a separate type test for
 * allowed children, and appendMember does not call it.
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
public class CT_DPt extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_DPt() {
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
		// Calling getClass first makes a null argument throw NullPointerException instead of
		// returning false.
		Class<? extends OfficeElement> cls = element.getClass();
		
		// Matching uses isInstance on the element itself, so subclasses of a listed type count.
		// For example, a CT_Marker returns true.
		if (CT_UnsignedInt.class.isInstance(element)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(element)) {
						return true;
		}
		if (CT_Marker.class.isInstance(element)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(element)) {
						return true;
		}
		if (CT_UnsignedInt.class.isInstance(element)) {
						return true;
		}
		if (CT_ShapeProperties.class.isInstance(element)) {
						return true;
		}
		if (CT_PictureOptions.class.isInstance(element)) {
						return true;
		}
		if (CT_ExtensionList.class.isInstance(element)) {
						return true;
		}
		return false;
	}	


	@Override
	public void serialize(OfficeElement element, XmlSerializer s,
			String elementName) {
		// Any exception is printed to standard error and not rethrown, so the method returns
		// normally.
		try {
			CT_DPt obj = (CT_DPt) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);

			Iterator<OfficeElement> it;
			OfficeElement child;
			
			it= obj.getMembers();
			while (it.hasNext()) {
				child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			System.err.println("CT_DPt");
			System.err.println(e);
		}
	}
}
