/*
 * Models one data label as an ordered list of children, written as a single chart-namespace XML
 * element. appendMember keeps insertion order and checks nothing, while isValidateMember reports
 * on its own whether a type is allowed as a child. serialize writes the element passed in, so an
 * argument of another type fails the cast. It then emits each child under the tag name that child
 * reports and closes the tag with the name it opened.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DLbl extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_DLbl() {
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
	 * Uses isInstance, so subclasses match and null yields false. For example, a CT_DLblPos
	 * returns true, while any unlisted type reaches the final false. The test covers only which
	 * types may appear, not how many times or in what order.
	 */
	public boolean isValidateMember(OfficeElement element) {
		OfficeElement cls = element;
		
		if (CT_UnsignedInt.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_Layout.class.isInstance(cls)) {
						return true;
		}
		if (CT_Tx.class.isInstance(cls)) {
						return true;
		}
		if (CT_NumFmt.class.isInstance(cls)) {
						return true;
		}
		if (CT_ShapeProperties.class.isInstance(cls)) {
						return true;
		}
		if (CT_TextBody.class.isInstance(cls)) {
						return true;
		}
		if (CT_DLblPos.class.isInstance(cls)) {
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
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (stringType.class.isInstance(cls)) {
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
		// Exceptions are printed to standard error and not rethrown, so the method returns
		// normally after a failure.
		try {
			CT_DLbl obj = (CT_DLbl) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);

			Iterator<OfficeElement> it;
			OfficeElement child;
			
			it= obj.getMembers();
			while (it.hasNext()) {
				child = it.next();
				// A null child throws NullPointerException here. The catch below handles it, and
				// the remaining children are not written.
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			System.err.println("CT_DLbl");
			System.err.println(e);
		}
	}
}
