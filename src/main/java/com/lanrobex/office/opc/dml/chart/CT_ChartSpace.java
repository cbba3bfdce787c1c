/*
 * Holds the children of a chart-space element and writes them out as one XML element. appendMember
 * adds children in insertion order. serialize opens a start tag in the chart namespace under the
 * caller's name, has each child write itself under its own tag name, and then closes the tag.
 * isValidateMember reports whether an element's type is allowed as a child, but appendMember never
 * calls it, so callers that want the check must run it first.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ColorMapping;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ChartSpace extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_ChartSpace() {
		super();
	}
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * The iterator walks the live list, so its remove deletes a child. An append during iteration
	 * makes the next call to next throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
	return members.iterator();
	}
	public void appendMember(OfficeElement obj) {
		members.add(obj);
	}

	/**
	 * Uses isInstance, so subclasses match and a null argument gives false. For example, a
	 * CT_Chart returns true at its check, while an element of an unlisted type falls through every
	 * check to false.
	 */
	public boolean isValidateMember(OfficeElement element) {
		OfficeElement cls = element;
		
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_TextLanguageID.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_Style.class.isInstance(cls)) {
						return true;
		}
		if (CT_ColorMapping.class.isInstance(cls)) {
						return true;
		}
		if (CT_PivotSource.class.isInstance(cls)) {
						return true;
		}
		if (CT_Protection.class.isInstance(cls)) {
						return true;
		}
		if (CT_Chart.class.isInstance(cls)) {
						return true;
		}
		if (CT_ShapeProperties.class.isInstance(cls)) {
						return true;
		}
		if (CT_TextBody.class.isInstance(cls)) {
						return true;
		}
		if (CT_ExternalData.class.isInstance(cls)) {
						return true;
		}
		if (CT_PrintSettings.class.isInstance(cls)) {
						return true;
		}
		if (CT_RelId.class.isInstance(cls)) {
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
		// An exception from the cast, the serializer or a child is printed to standard error and
		// not rethrown, so the method returns normally.
		try {
			CT_ChartSpace obj = (CT_ChartSpace) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);

			Iterator<OfficeElement> it;
			OfficeElement child;
			
			// Children are written in the order they were appended. With no children, the end tag
			// follows the start tag directly.
			it= obj.getMembers();
			while (it.hasNext()) {
				child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			System.err.println("CT_ChartSpace");
			System.err.println(e);
		}
	}
}
