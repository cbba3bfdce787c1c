/*
 * Models a diagram-namespace list element with no attributes whose children are constraints.
 * serialize wraps the children, which it writes in insertion order, in a start and end tag under
 * the given tagName. Errors are printed and rethrown with the class name.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Constraints extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members;

	public CT_Constraints() {
		super();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		// Stores any element, with no type check against isValidateMember.
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> element_class = element.getClass();
        // Only CT_Constraint and its subclasses are accepted. A null element throws
        // NullPointerException from getClass.
        if(CT_Constraint.class.isAssignableFrom(element_class))
            return true;
        return false;
	}



	/**
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement parentXmlTree, XmlSerializer out, String tagName) {
		try {
			// Writes parentXmlTree, not this. An argument that is not a CT_Constraints fails the
			// cast, and the error is printed and rethrown.
			CT_Constraints folder = (CT_Constraints)parentXmlTree;
			// With no members, the output is an empty element holding just the start and end tags.
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				// A CT_Constraint child whose type is still null throws here. The exception is
				// then wrapped a second time by this catch.
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			System.err.println("CT_Constraints");
			System.err.println(e);
			throw new RuntimeException("CT_Constraints", e);
		}
	}
}
