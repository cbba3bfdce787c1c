/*
 * Models a diagram-namespace list element with no attributes whose children are color-transform
 * headers. serialize writes the start tag, has each appended child write itself under its own tag
 * name in insertion order, and closes the tag. Failures are printed and rethrown with the class
 * name.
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
public class CT_ColorTransformHeaderLst extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members;

	public CT_ColorTransformHeaderLst() {
		super();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		// Stores any element. isValidateMember is the separate test for CT_ColorTransformHeader
		// children.
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> element_class = element.getClass();
        // Only CT_ColorTransformHeader and its subclasses return true. A null element throws
        // NullPointerException from getClass.
        if(CT_ColorTransformHeader.class.isAssignableFrom(element_class))
            return true;
        return false;
	}



	/**
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement parentXmlTree, XmlSerializer out, String tagName) {
		try {
			CT_ColorTransformHeaderLst folder = (CT_ColorTransformHeaderLst)parentXmlTree;
			// With no attributes, an empty member list produces just a start tag followed by an
			// end tag.
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				// A header with uniqueId still null fails inside this call, and the exception
				// travels up through this catch, where it is wrapped again.
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			System.err.println("CT_ColorTransformHeaderLst");
			System.err.println(e);
			throw new RuntimeException("CT_ColorTransformHeaderLst", e);
		}
	}
}
