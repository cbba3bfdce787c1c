/*
 * Represents a group of data labels as an ordered list of children, written as one XML element in
 * the chart namespace. appendMember stores children in insertion order without checks, and
 * serialize visits them in that same order. Each child writes itself under its own tag name
 * between a start tag and an end tag that both use the caller's name. isValidateMember is the
 * separate type test for allowed children, and individual CT_DLbl labels are among them. Instances
 * are mutable and unsynchronized.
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
public class CT_DLbls extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_DLbls() {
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
	 * Each check uses isInstance, so a subclass of a listed type passes and null returns false.
	 * For example, a CT_ChartLines child returns true, and an unlisted type falls through to
	 * false.
	 */
	public boolean isValidateMember(OfficeElement element) {
		OfficeElement cls = element;
		
		if (CT_DLbl.class.isInstance(cls)) {
						return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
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
		if (CT_Boolean.class.isInstance(cls)) {
						return true;
		}
		if (CT_ChartLines.class.isInstance(cls)) {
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
		// An exception from the cast, the writer or any child is printed to standard error and not
		// rethrown, so the caller sees a normal return.
		try {
			CT_DLbls obj = (CT_DLbls) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);

			Iterator<OfficeElement> it;
			OfficeElement child;
			
			// Each child's serialize receives the same writer, so nested output lands inside this
			// element's tags.
			it= obj.getMembers();
			while (it.hasNext()) {
				child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			System.err.println("CT_DLbls");
			System.err.println(e);
		}
	}
}
