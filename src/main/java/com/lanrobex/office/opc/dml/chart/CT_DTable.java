/*
 * Holds the children of a data-table element and writes them as one XML element in the chart
 * namespace. appendMember keeps children in insertion order and accepts any type. serialize emits
 * the start tag, has each child write itself under its own tag name, and then emits the end tag
 * with the same name. isValidateMember is a separate check that callers can run before appending.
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
public class CT_DTable extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_DTable() {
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
	 * Uses isInstance, so subclasses match and a null argument returns false. For example, a
	 * CT_TextBody returns true, while an unlisted type reaches the final false.
	 */
	public boolean isValidateMember(OfficeElement element) {
		OfficeElement cls = element;
		
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_ShapeProperties.class.isInstance(cls)) {
						return true;
		}
		if (CT_TextBody.class.isInstance(cls)) {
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
			// Writes the argument, not this. Any other type throws ClassCastException, which is
			// rethrown below.
			CT_DTable obj = (CT_DTable) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);

			Iterator<OfficeElement> it;
			OfficeElement child;
			
			// Children are written in append order. With none, the end tag follows the start tag
			// directly.
			it= obj.getMembers();
			while (it.hasNext()) {
				child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			// The exception is printed and rethrown unchecked, so callers can detect the
			// incomplete output.
			System.err.println("CT_DTable");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
